/*
 * Base for drawable rectangles that also serve as scene touch areas. Hit testing maps a scene
 * point back through the inverse of the entity's scene matrix and checks it against the current
 * size. getPaint rewrites the shared paint's alpha and transfer mode from the entity's state on
 * every call, so the paint reflects the state at the moment it is fetched.
 */
package ru.lorbevex.tmwengine.entity.shape;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.input.touch.TouchEvent;

/**
 * A rectangular entity with a size, a blend function and a touch area. Its rotation and scale
 * centers start at its middle.
 */
public abstract class Shape extends Entity implements Scene.ITouchArea {
	/** The GL blend factors that callers pass. */
	public static final int GL_ONE = 1;
	/**
	 * Only the pair GL_SRC_ALPHA with GL_ONE as destination changes how getPaint draws.
	 */
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	/**
	 * One transfer mode object shared by all shapes and used for the additive pair.
	 */
	private static final PorterDuffXfermode ADD = new PorterDuffXfermode(PorterDuff.Mode.ADD);

	/**
	 * The size given at construction, kept apart from mWidth and mHeight, which subclasses can
	 * change.
	 */
	private final float mBaseWidth;
	private final float mBaseHeight;
	protected float mWidth;
	protected float mHeight;
	private int mSourceBlendFunction = GL_ONE;
	private int mDestinationBlendFunction = GL_ONE_MINUS_SRC_ALPHA;
	protected final Paint mPaint = new Paint();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mBaseWidth = pWidth;
		this.mBaseHeight = pHeight;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		// Both centers come from the initial size and do not move if mWidth or mHeight change
		// later.
		this.setRotationCenter(pWidth / 2, pHeight / 2);
		this.setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getBaseWidth() {
		return this.mBaseWidth;
	}

	public float getBaseHeight() {
		return this.mBaseHeight;
	}

	public float getWidthScaled() {
		// Width after X scale: 64 at a scale of 0.5 gives 32. The parallax drawer uses it as the
		// spacing between copies.
		return this.mWidth * this.getScaleX();
	}

	/**
	 * (GL_SRC_ALPHA, GL_ONE) adds light to what lies below; any other pair blends by alpha.
	 */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/**
	 * The paint for this frame: the entity's alpha and blend.
	 */
	protected Paint getPaint() {
		// Alpha is reapplied on every call because the paint is shared across frames.
		this.mPaint.setAlpha(toByte(this.mAlpha));
		// Any other pair, the defaults included, leaves the transfer mode null, which is Android's
		// normal source-over drawing.
		final boolean additive = this.mSourceBlendFunction == GL_SRC_ALPHA && this.mDestinationBlendFunction == GL_ONE;
		this.mPaint.setXfermode(additive ? ADD : null);
		return this.mPaint;
	}

	protected static int toByte(final float pValue) {
		// Example: 0.5 gives 128, -1 clamps to 0 and 2 clamps to 255.
		return Math.round(Math.max(0, Math.min(1, pValue)) * 255);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		// A fresh identity matrix on each call. If the scene matrix cannot be inverted, as at zero
		// scale, invert returns false and the point is mapped by the identity.
		final Matrix inverse = new Matrix();
		this.getSceneMatrix().invert(inverse);
		final float[] point = { pX, pY };
		inverse.mapPoints(point);
		return point;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		// Left and top edges count as inside and right and bottom do not: with a width of 10, x
		// hits from 0 up to just below 10.
		return local[0] >= 0 && local[0] < this.mWidth && local[1] >= 0 && local[1] < this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Returning false lets Scene keep offering the touch to areas registered earlier;
		// subclasses override this to take it.
		return false;
	}
}

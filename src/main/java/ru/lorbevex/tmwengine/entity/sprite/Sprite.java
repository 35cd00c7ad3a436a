/*
 * Draws a rectangle of a loaded atlas bitmap onto the canvas, stretched to the sprite's own width
 * and height. The atlas supplies the bitmap and its filtering option, and the region supplies the
 * source rectangle, so a tiled region shows whichever tile is current. The colour channels become
 * a multiplying colour filter. Nothing is drawn until the atlas has been loaded.
 */
package ru.lorbevex.tmwengine.entity.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.entity.shape.Shape;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;

/**
 * Draws its texture region at its size, tinted by its colour and faded by its alpha.
 */
public class Sprite extends Shape {
	protected final TextureRegion mTextureRegion;

	/**
	 * Takes its size from the region, so the image is drawn pixel for pixel.
	 */
	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		this.mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	@Override
	protected void draw(final Canvas pCanvas, final Camera pCamera) {
		// The atlas bitmap stays null until the atlas's load() has run, so the frame is skipped
		// rather than failing.
		final Bitmap bitmap = this.mTextureRegion.getTexture().getBitmap();
		if (bitmap == null) {
			return;
		}
		final Paint paint = this.getPaint();
		// When the atlas is bilinear, a sprite drawn larger or smaller than its region is smoothed
		// instead of showing blocky pixels.
		paint.setFilterBitmap(this.mTextureRegion.getTexture().getTextureOptions().isBilinear());
		final int tint = Color.rgb(toByte(this.mRed), toByte(this.mGreen), toByte(this.mBlue));
		// LightingColorFilter(tint, 0) multiplies each channel by tint/255, so rgb(128, 255, 255)
		// roughly halves red; white would change nothing, so no filter is set at all.
		paint.setColorFilter(tint == Color.WHITE ? null : new LightingColorFilter(tint, 0));
		// The destination starts at the canvas origin, so where the sprite lands rests on the
		// transform the canvas already holds.
		pCanvas.drawBitmap(bitmap, this.mTextureRegion.getSourceRect(), new RectF(0, 0, this.mWidth, this.mHeight), paint);
	}
}

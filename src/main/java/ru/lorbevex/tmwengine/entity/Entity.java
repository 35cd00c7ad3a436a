package ru.lorbevex.tmwengine.entity;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.engine.handler.IUpdateHandler;
import ru.lorbevex.tmwengine.entity.modifier.IEntityModifier;

/**
 * The base node of the scene tree. Children are updated and drawn after their parent, in attach
 * order, and inherit its position, rotation and scale; colour and alpha are each entity's own.
 */
public class Entity implements IEntity {
	private final float mInitialX;
	private final float mInitialY;
	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;

	private Entity mParent;
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mInitialX = pX;
		this.mInitialY = pY;
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	/**
	 * Degrees, clockwise, about the rotation center.
	 */
	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleCenterX() {
		return this.mScaleCenterX;
	}

	@Override
	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	@Override
	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	@Override
	public float getRed() {
		return this.mRed;
	}

	@Override
	public float getGreen() {
		return this.mGreen;
	}

	@Override
	public float getBlue() {
		return this.mBlue;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	/**
	 * Keeps the alpha.
	 */
	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public Entity getParent() {
		return this.mParent;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		final Entity child = (Entity) pEntity;
		child.detachSelf();
		child.mParent = this;
		this.mChildren.add(child);
	}

	@Override
	public boolean detachSelf() {
		final Entity parent = this.mParent;
		if (parent == null) {
			return false;
		}
		parent.mChildren.remove(this);
		this.mParent = null;
		return true;
	}

	@Override
	public void detachChildren() {
		for (final Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	/**
	 * A modifier keeps its own progress, so the entity runs its own copy of it: one modifier may be
	 * registered on several entities.
	 */
	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier.deepCopy());
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	/**
	 * Puts the entity back to where it was made, unrotated, unscaled and white, and starts its
	 * handlers and modifiers afresh.
	 */
	public void reset() {
		this.mX = this.mInitialX;
		this.mY = this.mInitialY;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.setColor(1, 1, 1, 1);
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.reset();
		}
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}

	/**
	 * Runs the update handlers, then the modifiers (a finished one is removed), then the children.
	 * Each list is walked as it stood when the walk began, so a callback, or another thread, may
	 * change it meanwhile.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Draws this entity and then its children, in its own transform.
	 */
	public void onDraw(final Canvas pCanvas, final Camera pCamera) {
		final int saveCount = pCanvas.save();
		pCanvas.concat(this.getLocalMatrix());
		this.draw(pCanvas, pCamera);
		for (final Entity child : this.mChildren) {
			child.onDraw(pCanvas, pCamera);
		}
		pCanvas.restoreToCount(saveCount);
	}

	/**
	 * Draws the entity itself in local coordinates. A plain entity shows nothing.
	 */
	protected void draw(final Canvas pCanvas, final Camera pCamera) {
	}

	/**
	 * Local to parent: scale about the scale center, then rotate about the rotation center, then
	 * move to the position.
	 */
	protected Matrix getLocalMatrix() {
		final Matrix matrix = new Matrix();
		matrix.setTranslate(this.mX, this.mY);
		matrix.preRotate(this.mRotation, this.mRotationCenterX, this.mRotationCenterY);
		matrix.preScale(this.mScaleX, this.mScaleY, this.mScaleCenterX, this.mScaleCenterY);
		return matrix;
	}

	/**
	 * Local to scene, through every parent's position, rotation and scale.
	 */
	public Matrix getSceneMatrix() {
		final Matrix matrix = this.getLocalMatrix();
		if (this.mParent != null) {
			matrix.postConcat(this.mParent.getSceneMatrix());
		}
		return matrix;
	}
}

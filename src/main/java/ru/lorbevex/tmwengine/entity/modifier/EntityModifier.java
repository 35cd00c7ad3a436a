package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;

/**
 * Keeps the started and finished state of a modifier and tells its listener about both.
 */
public abstract class EntityModifier implements IEntityModifier, Cloneable {
	private final IEntityModifierListener mListener;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(final IEntityModifierListener pListener) {
		this.mListener = pListener;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pEntity);
			}
		}
		final float used = this.onManagedUpdate(pSecondsElapsed, pEntity);
		if (this.mFinished && this.mListener != null) {
			this.mListener.onModifierFinished(this, pEntity);
		}
		return used;
	}

	/**
	 * Advances by at most pSecondsElapsed, sets mFinished when done, and returns the seconds used.
	 */
	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pEntity);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public EntityModifier deepCopy() {
		try {
			final EntityModifier copy = (EntityModifier) this.clone();
			copy.mStarted = false;
			copy.mFinished = false;
			return copy;
		} catch (final CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}

package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseLinear;
import ru.lorbevex.tmwengine.util.modifier.ease.IEaseFunction;

/**
 * Moves a set of values from their start to their end over a duration. Each tick sets the values
 * from the eased share of the duration that has passed; the last tick sets the end values exactly.
 */
public abstract class ValueSpanEntityModifier extends EntityModifier {
	private final float mDuration;
	private final float[] mFrom;
	private final float[] mTo;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected ValueSpanEntityModifier(final float pDuration, final float[] pFrom, final float[] pTo, final IEaseFunction pEaseFunction) {
		super(null);
		this.mDuration = pDuration;
		this.mFrom = pFrom;
		this.mTo = pTo;
		this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float remaining = this.mDuration - this.mSecondsElapsed;
		if (pSecondsElapsed >= remaining) {
			this.mSecondsElapsed = this.mDuration;
			this.mFinished = true;
			this.onSetValues(pEntity, this.mTo);
			return Math.max(remaining, 0);
		}
		this.mSecondsElapsed += pSecondsElapsed;
		final float percentage = this.mEaseFunction.getPercentage(this.mSecondsElapsed / this.mDuration);
		final float[] values = new float[this.mFrom.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = this.mFrom[i] + (this.mTo[i] - this.mFrom[i]) * percentage;
		}
		this.onSetValues(pEntity, values);
		return pSecondsElapsed;
	}

	protected abstract void onSetValues(IEntity pEntity, float[] pValues);

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}

	@Override
	public ValueSpanEntityModifier deepCopy() {
		final ValueSpanEntityModifier copy = (ValueSpanEntityModifier) super.deepCopy();
		copy.mSecondsElapsed = 0;
		return copy;
	}
}

/*
 * Runs one inner modifier over and over, resetting it before each new pass, and hands the seconds
 * left over from a finished pass to the next one within the same tick.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;

/**
 * Runs its modifier a number of times, or forever. Each pass starts the modifier afresh.
 */
public class LoopEntityModifier extends EntityModifier {
	/**
	 * A loop built with this count never finishes.
	 */
	private static final int LOOP_CONTINUOUS = -1;

	private IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoopsDone;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
		super(null);
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float remaining = pSecondsElapsed;
		while (!this.mFinished) {
			if (this.mModifier.isFinished()) {
				this.mModifier.reset();
			}
			final float used = this.mModifier.onUpdate(remaining, pEntity);
			remaining -= used;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mLoopsDone++;
			this.mFinished = this.mLoopCount != LOOP_CONTINUOUS && this.mLoopsDone >= this.mLoopCount;
			// Stops once the tick's seconds are spent, or when a pass used none, which would
			// otherwise loop forever.
			if (remaining <= 0 || used <= 0) {
				break;
			}
		}
		// If the inner modifier reports its seconds, a 1 s pass with count 2 and a 2.5 s tick runs
		// twice, finishes and returns 2.
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoopsDone = 0;
		this.mModifier.reset();
	}

	@Override
	public LoopEntityModifier deepCopy() {
		final LoopEntityModifier copy = (LoopEntityModifier) super.deepCopy();
		copy.mLoopsDone = 0;
		copy.mModifier = this.mModifier.deepCopy();
		return copy;
	}
}

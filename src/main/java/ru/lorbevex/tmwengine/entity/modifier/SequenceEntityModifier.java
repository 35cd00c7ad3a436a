/*
 * Chains entity modifiers in order, keeping an index to the one now running. Each tick feeds the
 * seconds to the current modifier, moves on when it finishes, and reports how much time the
 * children used, so an outer sequence can pass on the rest.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;

/**
 * Runs its modifiers one after another; time left over by one goes on to the next.
 */
public class SequenceEntityModifier extends EntityModifier {
	private IEntityModifier[] mModifiers;
	/**
	 * Index of the modifier now running; it equals the array length once every child has finished.
	 */
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		super(pListener);
		this.mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float remaining = pSecondsElapsed;
		// Several short children can finish in one tick: with a 0.5 s tick and a first child that
		// uses 0.2 s, the next child gets the other 0.3 s.
		while (this.mCurrentIndex < this.mModifiers.length) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pEntity);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		// With an empty array the loop never runs and the sequence counts as finished at once.
		this.mFinished = this.mCurrentIndex >= this.mModifiers.length;
		// The seconds the children consumed, not the seconds passed in.
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		final SequenceEntityModifier copy = (SequenceEntityModifier) super.deepCopy();
		// The copy restarts at the first child and holds its own deep copy of each one, so running
		// it does not advance this sequence's children.
		copy.mCurrentIndex = 0;
		copy.mModifiers = new IEntityModifier[this.mModifiers.length];
		for (int i = 0; i < this.mModifiers.length; i++) {
			copy.mModifiers[i] = this.mModifiers[i].deepCopy();
		}
		return copy;
	}
}

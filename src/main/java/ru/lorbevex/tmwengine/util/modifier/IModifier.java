package ru.lorbevex.tmwengine.util.modifier;

/**
 * Changes a value of its item over time.
 */
public interface IModifier<T> {
	/**
	 * Advances the modifier and returns the seconds of pSecondsElapsed that it used.
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/**
	 * Makes the modifier start afresh on its next update.
	 */
	void reset();

	/**
	 * A copy with its own progress, for a second item.
	 */
	IModifier<T> deepCopy();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}

/*
 * Cubic ease that starts fast and slows to a stop at 1.
 */
package ru.lorbevex.tmwengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
	private static EaseCubicOut INSTANCE;

	private EaseCubicOut() {
	}

	public static EaseCubicOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseCubicOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pPercentageDone) {
		// Shifts the input to run from -1 to 0, so 0.5 gives t = -0.5 and -0.125 + 1 = 0.875.
		final float t = pPercentageDone - 1;
		return t * t * t + 1;
	}
}

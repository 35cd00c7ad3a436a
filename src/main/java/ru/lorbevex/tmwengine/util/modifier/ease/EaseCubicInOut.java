/*
 * Cubic ease that starts and ends slowly; the two halves meet at 0.5 with a value of 0.5.
 */
package ru.lorbevex.tmwengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {
	/**
	 * Created lazily on first use without synchronization.
	 */
	private static EaseCubicInOut INSTANCE;

	private EaseCubicInOut() {
	}

	public static EaseCubicInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseCubicInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pPercentageDone) {
		if (pPercentageDone < 0.5f) {
			// 4t³ rises from 0 to 0.5 across the first half: 0.25 gives 0.0625.
			return 4 * pPercentageDone * pPercentageDone * pPercentageDone;
		}
		// Here t runs from -1 to 0, so 0.75 gives t = -0.5 and a value of -0.0625 + 1 = 0.9375.
		final float t = 2 * pPercentageDone - 2;
		return t * t * t / 2 + 1;
	}
}

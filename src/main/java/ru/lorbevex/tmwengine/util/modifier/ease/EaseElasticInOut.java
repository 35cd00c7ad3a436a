/*
 * Runs the elastic-in curve over the first half and the elastic-out curve over the second, each
 * scaled into half of the range.
 */
package ru.lorbevex.tmwengine.util.modifier.ease;

public class EaseElasticInOut implements IEaseFunction {
	private static EaseElasticInOut INSTANCE;

	private EaseElasticInOut() {
	}

	public static EaseElasticInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseElasticInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pPercentageDone) {
		if (pPercentageDone < 0.5f) {
			// Doubles the input and halves the result, squeezing the whole in curve into 0 to 0.5.
			return EaseElasticIn.getInstance().getPercentage(2 * pPercentageDone) / 2;
		}
		// At 0.5 the out curve starts at 0, giving exactly 0.5, so the halves join without a jump.
		return EaseElasticOut.getInstance().getPercentage(2 * pPercentageDone - 1) / 2 + 0.5f;
	}
}

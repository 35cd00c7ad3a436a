/*
 * Elastic ease that wobbles around 0 with a growing swing before it reaches 1.
 */
package ru.lorbevex.tmwengine.util.modifier.ease;

public class EaseElasticIn implements IEaseFunction {
	/**
	 * One oscillation lasts 0.3 of the duration.
	 */
	private static final float PERIOD = 0.3f;
	private static EaseElasticIn INSTANCE;

	private EaseElasticIn() {
	}

	public static EaseElasticIn getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseElasticIn();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pPercentageDone) {
		// The ends are fixed at exactly 0 and 1, and any input outside 0 to 1 is clamped; at 0 the
		// formula would give a small value rather than 0.
		if (pPercentageDone <= 0 || pPercentageDone >= 1) {
			return pPercentageDone <= 0 ? 0 : 1;
		}
		final float t = pPercentageDone - 1;
		// The swing 2^(10t) grows from 2^-10 toward 1 as t goes from -1 to 0, and the sine makes
		// the value dip below 0 on the way.
		return (float) (-Math.pow(2, 10 * t) * Math.sin((t - PERIOD / 4) * 2 * Math.PI / PERIOD));
	}
}

/*
 * Elastic ease that overshoots 1 and settles onto it with a shrinking swing.
 */
package ru.lorbevex.tmwengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
	/**
	 * One oscillation lasts 0.3 of the duration.
	 */
	private static final float PERIOD = 0.3f;
	private static EaseElasticOut INSTANCE;

	private EaseElasticOut() {
	}

	public static EaseElasticOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseElasticOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pPercentageDone) {
		// The ends are fixed at exactly 0 and 1, and any input outside that range is clamped.
		if (pPercentageDone <= 0 || pPercentageDone >= 1) {
			return pPercentageDone <= 0 ? 0 : 1;
		}
		// The swing 2^(-10p) shrinks from 1 toward 2^-10 as p grows, so the value overshoots 1
		// early and then settles.
		return (float) (Math.pow(2, -10 * pPercentageDone) * Math.sin((pPercentageDone - PERIOD / 4) * 2 * Math.PI / PERIOD) + 1);
	}
}

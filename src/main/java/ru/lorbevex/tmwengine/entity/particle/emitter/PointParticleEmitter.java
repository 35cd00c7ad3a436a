/*
 * Births every particle at one fixed point; it ignores the random source and returns a new array
 * on each call.
 */
package ru.lorbevex.tmwengine.entity.particle.emitter;

import java.util.Random;

public class PointParticleEmitter implements IParticleEmitter {
	private final float mX;
	private final float mY;

	public PointParticleEmitter(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float[] getPositionOffset(final Random pRandom) {
		return new float[] { this.mX, this.mY };
	}
}

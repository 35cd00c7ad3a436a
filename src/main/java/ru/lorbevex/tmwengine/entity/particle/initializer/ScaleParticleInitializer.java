/*
 * Gives every new particle the same uniform scale through one setScale call, without using the
 * random source.
 */
package ru.lorbevex.tmwengine.entity.particle.initializer;

import java.util.Random;

import ru.lorbevex.tmwengine.entity.particle.Particle;

public class ScaleParticleInitializer implements IParticleInitializer {
	private final float mScale;

	public ScaleParticleInitializer(final float pScale) {
		this.mScale = pScale;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final Random pRandom) {
		pParticle.setScale(this.mScale);
	}
}

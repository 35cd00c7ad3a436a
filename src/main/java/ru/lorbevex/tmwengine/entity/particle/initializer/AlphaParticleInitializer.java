/*
 * Sets every new particle's alpha to one fixed value and ignores the random source; an alpha
 * modifier can change it later as the particle ages.
 */
package ru.lorbevex.tmwengine.entity.particle.initializer;

import java.util.Random;

import ru.lorbevex.tmwengine.entity.particle.Particle;

public class AlphaParticleInitializer implements IParticleInitializer {
	private final float mAlpha;

	public AlphaParticleInitializer(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final Random pRandom) {
		pParticle.setAlpha(this.mAlpha);
	}
}

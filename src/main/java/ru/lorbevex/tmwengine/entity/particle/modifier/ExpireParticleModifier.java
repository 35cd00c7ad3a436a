/*
 * Works only at birth, by writing the lifetime into the particle; ParticleSystem then removes the
 * particle in the tick its age reaches that lifetime. Its per-tick hook does nothing.
 */
package ru.lorbevex.tmwengine.entity.particle.modifier;

import java.util.Random;

import ru.lorbevex.tmwengine.entity.particle.Particle;

/**
 * Ends a particle at the given age in seconds.
 */
public class ExpireParticleModifier implements IParticleModifier {
	private final float mLifeTime;

	public ExpireParticleModifier(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final Random pRandom) {
		pParticle.setLifeTime(this.mLifeTime);
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
	}
}

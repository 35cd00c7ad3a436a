/*
 * Hook that ParticleSystem calls once for each new particle, with its shared random source, before
 * the particle joins the list.
 */
package ru.lorbevex.tmwengine.entity.particle.initializer;

import java.util.Random;

import ru.lorbevex.tmwengine.entity.particle.Particle;

public interface IParticleInitializer {
	void onInitializeParticle(Particle pParticle, Random pRandom);
}

package ru.lorbevex.tmwengine.entity.particle.modifier;

import ru.lorbevex.tmwengine.entity.particle.Particle;
import ru.lorbevex.tmwengine.entity.particle.initializer.IParticleInitializer;

/**
 * Set up at a particle's birth like an initializer, then changes it every tick by its age.
 */
public interface IParticleModifier extends IParticleInitializer {
	void onUpdateParticle(Particle pParticle);
}

package ru.lorbevex.tmwengine.entity.particle.emitter;

import java.util.Random;

public interface IParticleEmitter {
	/**
	 * Where the next particle is born, in the particle system's coordinates.
	 */
	float[] getPositionOffset(Random pRandom);
}

/*
 * Tints every new particle with one fixed red, green and blue, passed straight to the particle's
 * setColor. The random source is unused, so all particles share that colour.
 */
package ru.lorbevex.tmwengine.entity.particle.initializer;

import java.util.Random;

import ru.lorbevex.tmwengine.entity.particle.Particle;

public class ColorParticleInitializer implements IParticleInitializer {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final Random pRandom) {
		pParticle.setColor(this.mRed, this.mGreen, this.mBlue);
	}
}

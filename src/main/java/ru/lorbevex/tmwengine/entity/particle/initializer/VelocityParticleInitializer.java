/*
 * Draws X and Y speeds independently, each uniform between its minimum and maximum, and stores
 * them on the particle, which then moves by them on each update.
 */
package ru.lorbevex.tmwengine.entity.particle.initializer;

import java.util.Random;

import ru.lorbevex.tmwengine.entity.particle.Particle;

/**
 * A random velocity in each range, in pixels a second.
 */
public class VelocityParticleInitializer implements IParticleInitializer {
	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY,
			final float pMaxVelocityY) {
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle, final Random pRandom) {
		// Example: an X range of -20 to 20 and a draw of 0.75 give 10 px a second; equal minimum
		// and maximum give a fixed speed.
		pParticle.setVelocity(this.mMinVelocityX + pRandom.nextFloat() * (this.mMaxVelocityX - this.mMinVelocityX),
				this.mMinVelocityY + pRandom.nextFloat() * (this.mMaxVelocityY - this.mMinVelocityY));
	}
}

/*
 * Interpolates alpha linearly by age inside its age window and leaves alpha alone outside it.
 * Before the window the particle keeps its initial alpha, and after it the last value set.
 */
package ru.lorbevex.tmwengine.entity.particle.modifier;

import java.util.Random;

import ru.lorbevex.tmwengine.entity.particle.Particle;

/**
 * Fades a particle's alpha between two ages.
 */
public class AlphaParticleModifier implements IParticleModifier {
	private final float mFromAge;
	private final float mToAge;
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaParticleModifier(final float pFromAge, final float pToAge, final float pFromAlpha, final float pToAlpha) {
		this.mFromAge = pFromAge;
		this.mToAge = pToAge;
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	/**
	 * Nothing to set at birth; all work happens per tick.
	 */
	@Override
	public void onInitializeParticle(final Particle pParticle, final Random pRandom) {
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float age = pParticle.getSecondsElapsed();
		// Both window ends are inclusive.
		if (age >= this.mFromAge && age <= this.mToAge) {
			// Example: ages 1 to 3 and alpha 1 to 0; at age 2 the share is 0.5, so alpha becomes
			// 0.5.
			final float share = (age - this.mFromAge) / (this.mToAge - this.mFromAge);
			pParticle.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * share);
		}
	}
}

/*
 * Owns the list of live particles and drives them from its own update. Each update first ages,
 * moves, modifies and culls the existing particles, then works out how many new ones are due and
 * spawns them. The spawn rate is drawn fresh each tick, and fractional particles carry over
 * between ticks in an accumulator. Each birth takes its position from the emitter, then runs every
 * initializer and every modifier's setup in the order they were added. Drawing walks the list in
 * order, so newer particles land on top.
 */
package ru.lorbevex.tmwengine.entity.particle;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Random;

import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.particle.emitter.IParticleEmitter;
import ru.lorbevex.tmwengine.entity.particle.initializer.IParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.modifier.IParticleModifier;
import ru.lorbevex.tmwengine.entity.shape.Shape;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;

/**
 * Spawns particles at its emitter at a rate between its minimum and maximum a second, never more
 * than its maximum alive at once. Initializers set up each particle at birth and modifiers change
 * it by age; particles move by their velocity and are removed once expired.
 */
public class ParticleSystem extends Entity {
	private final Random mRandom = new Random();
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private final ArrayList<Particle> mParticles = new ArrayList<Particle>();
	private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();
	/**
	 * This blend pair is copied into each particle at spawn, so changing it later only affects
	 * particles born afterwards.
	 */
	private int mSourceBlendFunction = Shape.GL_ONE;
	private int mDestinationBlendFunction = Shape.GL_ONE_MINUS_SRC_ALPHA;
	/**
	 * Particles owed but not yet spawned; each update takes the whole part out and keeps only the
	 * fraction.
	 */
	private float mParticlesDueToSpawn;

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum, final TextureRegion pTextureRegion) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
		this.mTextureRegion = pTextureRegion;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void removeParticleInitializer(final IParticleInitializer pParticleInitializer) {
		this.mParticleInitializers.remove(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	public int getParticleCount() {
		return this.mParticles.size();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		// Walks backward so that removing index i does not skip the particle after it.
		for (int i = this.mParticles.size() - 1; i >= 0; i--) {
			final Particle particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for (final IParticleModifier modifier : this.mParticleModifiers) {
				// Modifiers run after the particle's own update, so they see its new age.
				modifier.onUpdateParticle(particle);
			}
			// The dead check comes after the modifiers, so a particle gets its last modification
			// in the tick it is removed.
			if (particle.isDead()) {
				this.mParticles.remove(i);
			}
		}
		// Example: with a minimum of 10 and a maximum of 20 and a draw of 0.5, this tick spawns at
		// 15 a second.
		final float rate = this.mRateMinimum + this.mRandom.nextFloat() * (this.mRateMaximum - this.mRateMinimum);
		this.mParticlesDueToSpawn += rate * pSecondsElapsed;
		final int due = (int) this.mParticlesDueToSpawn;
		// Example: 15 a second over 0.05 s adds 0.75; with 0.5 carried over the total is 1.25, so
		// one particle is due and 0.25 is kept.
		this.mParticlesDueToSpawn -= due;
		// When the list is already at or above the maximum, count is zero or negative and nothing
		// spawns; the due particles already taken out of the accumulator are not owed again.
		final int count = Math.min(due, this.mParticlesMaximum - this.mParticles.size());
		for (int i = 0; i < count; i++) {
			this.spawnParticle();
		}
	}

	private void spawnParticle() {
		// The emitter's offset becomes the particle's own x and y directly.
		final float[] position = this.mParticleEmitter.getPositionOffset(this.mRandom);
		final Particle particle = new Particle(position[0], position[1], this.mTextureRegion);
		particle.setBlendFunction(this.mSourceBlendFunction, this.mDestinationBlendFunction);
		// Initializers run before the modifiers' setup, so when both set the same property the
		// modifier's value is the one left.
		for (final IParticleInitializer initializer : this.mParticleInitializers) {
			initializer.onInitializeParticle(particle, this.mRandom);
		}
		for (final IParticleModifier modifier : this.mParticleModifiers) {
			modifier.onInitializeParticle(particle, this.mRandom);
		}
		// Appended at the end, so it is drawn last this frame and visited first by the backward
		// update loop.
		this.mParticles.add(particle);
	}

	@Override
	protected void draw(final Canvas pCanvas, final Camera pCamera) {
		for (int i = 0; i < this.mParticles.size(); i++) {
			this.mParticles.get(i).onDraw(pCanvas, pCamera);
		}
	}
}

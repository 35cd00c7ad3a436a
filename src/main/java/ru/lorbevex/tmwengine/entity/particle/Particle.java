/*
 * Keeps an age and a velocity for a sprite. Each update adds the elapsed seconds to the age and
 * moves the position by velocity times those seconds. ParticleSystem checks isDead after the
 * update to drop the particle.
 */
package ru.lorbevex.tmwengine.entity.particle;

import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;

/**
 * A sprite that moves by its velocity and ends at its lifetime.
 */
public class Particle extends Sprite {
	private float mVelocityX;
	private float mVelocityY;
	/**
	 * Starts at the largest float, so a particle whose lifetime is never set does not die in
	 * practice.
	 */
	private float mLifeTime = Float.MAX_VALUE;
	private float mSecondsElapsed;

	public Particle(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}

	public void setLifeTime(final float pLifeTime) {
		this.mLifeTime = pLifeTime;
	}

	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	public boolean isDead() {
		// Dies once its age reaches the lifetime: with a lifetime of 2 s, an age of exactly 2.0 s
		// counts as dead.
		return this.mSecondsElapsed >= this.mLifeTime;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mSecondsElapsed += pSecondsElapsed;
		// Example: velocity (100, -50) over a 0.02 s tick moves the particle by (2, -1).
		this.setPosition(this.mX + this.mVelocityX * pSecondsElapsed, this.mY + this.mVelocityY * pSecondsElapsed);
	}
}

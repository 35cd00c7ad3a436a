/*
 * Picks a uniform point inside the rectangle by shifting each random value from [0,1) to
 * [-0.5,0.5) and scaling it by the size.
 */
package ru.lorbevex.tmwengine.entity.particle.emitter;

import java.util.Random;

/**
 * A random point in a rectangle given by its center and size.
 */
public class RectangleParticleEmitter implements IParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;
	private final float mWidth;
	private final float mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float[] getPositionOffset(final Random pRandom) {
		// Example: center (100, 50), width 40 and a draw of 0.25 give x = 100 + (-0.25) * 40 = 90.
		return new float[] { this.mCenterX + (pRandom.nextFloat() - 0.5f) * this.mWidth,
				this.mCenterY + (pRandom.nextFloat() - 0.5f) * this.mHeight };
	}
}

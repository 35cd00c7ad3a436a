package ru.lorbevex.tmwengine.entity.scene.parallaxobjects;

import android.graphics.Canvas;

import java.util.ArrayList;

import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.shape.Shape;

/**
 * Holds shapes that are drawn shifted by the parallax value times their factor and repeated
 * across the camera width, so they scroll endlessly. The held shapes are updated with it.
 */
public class ParallaxForeground extends Entity {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		for (int i = 0; i < this.mParallaxEntities.size(); i++) {
			this.mParallaxEntities.get(i).mShape.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	protected void draw(final Canvas pCanvas, final Camera pCamera) {
		for (int i = 0; i < this.mParallaxEntities.size(); i++) {
			this.mParallaxEntities.get(i).onDraw(pCanvas, pCamera, this.mParallaxValue);
		}
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Shape mShape;

		public ParallaxEntity(final float pParallaxFactor, final Shape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}

		/**
		 * Draws copies of the shape side by side, one scaled width apart, from left of the camera
		 * to past its right edge.
		 */
		void onDraw(final Canvas pCanvas, final Camera pCamera, final float pParallaxValue) {
			final float width = this.mShape.getWidthScaled();
			final float left = this.mShape.getX() + this.mShape.getScaleCenterX() * (1 - this.mShape.getScaleX());
			float copyLeft = left + (pParallaxValue * this.mParallaxFactor) % width;
			while (copyLeft > pCamera.getX()) {
				copyLeft -= width;
			}
			for (; copyLeft < pCamera.getX() + pCamera.getWidth(); copyLeft += width) {
				final int saveCount = pCanvas.save();
				pCanvas.translate(copyLeft - left, 0);
				this.mShape.onDraw(pCanvas, pCamera);
				pCanvas.restoreToCount(saveCount);
			}
		}
	}
}

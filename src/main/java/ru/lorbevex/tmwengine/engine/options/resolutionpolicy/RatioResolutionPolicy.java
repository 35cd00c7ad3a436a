package ru.lorbevex.tmwengine.engine.options.resolutionpolicy;

import android.graphics.RectF;

/**
 * Fits the camera into the surface keeping the width to height ratio it was made with, centred.
 */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	/**
	 * Returns the part of a surface of the given size that the camera is drawn into.
	 */
	public RectF measure(final int pSurfaceWidth, final int pSurfaceHeight) {
		float width = pSurfaceWidth;
		float height = pSurfaceHeight;
		if (width / height > this.mRatio) {
			width = height * this.mRatio;
		} else {
			height = width / this.mRatio;
		}
		final float left = (pSurfaceWidth - width) / 2;
		final float top = (pSurfaceHeight - height) / 2;
		return new RectF(left, top, left + width, top + height);
	}
}

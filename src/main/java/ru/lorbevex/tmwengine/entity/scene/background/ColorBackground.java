package ru.lorbevex.tmwengine.entity.scene.background;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Fills the whole frame with one colour before the scene is drawn.
 */
public class ColorBackground {
	private final int mColor;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this.mColor = Color.rgb(clamp(pRed), clamp(pGreen), clamp(pBlue));
	}

	private static float clamp(final float pValue) {
		return Math.max(0, Math.min(1, pValue));
	}

	public int getColor() {
		return this.mColor;
	}

	public void onDraw(final Canvas pCanvas) {
		pCanvas.drawColor(this.mColor);
	}
}

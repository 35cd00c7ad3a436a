/*
 * Draws a solid rectangle from the entity's colour and alpha each frame, using the shape's paint
 * so that its blend mode applies.
 */
package ru.lorbevex.tmwengine.entity.primitive;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.entity.shape.Shape;

/**
 * A rectangle filled with its colour.
 */
public class Rectangle extends Shape {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected void draw(final Canvas pCanvas, final Camera pCamera) {
		final Paint paint = this.getPaint();
		// toByte clamps each channel to [0,1] and scales it to 0–255, so 0.5 becomes 128; this
		// colour also overwrites the alpha getPaint set, with the same value.
		paint.setColor(Color.argb(toByte(this.mAlpha), toByte(this.mRed), toByte(this.mGreen), toByte(this.mBlue)));
		pCanvas.drawRect(0, 0, this.mWidth, this.mHeight, paint);
	}
}

/*
 * Holds the scene rectangle drawn on the surface as a top-left corner and a size in scene units;
 * all fields are final, so a different view needs a new instance.
 */
package ru.lorbevex.tmwengine.engine.camera;

/**
 * The area of the scene that is drawn on the surface.
 */
public class Camera {
	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}

/*
 * Holds an action code and a point that never change after construction, and tests the action
 * against MotionEvent's press code.
 */
package ru.lorbevex.tmwengine.input.touch;

import android.view.MotionEvent;

/**
 * A touch in scene coordinates.
 */
public class TouchEvent {
	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public boolean isActionDown() {
		// Compares the whole action code, so only a plain ACTION_DOWN counts as a press.
		return this.mAction == MotionEvent.ACTION_DOWN;
	}
}

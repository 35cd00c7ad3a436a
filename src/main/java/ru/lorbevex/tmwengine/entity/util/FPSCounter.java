/*
 * Adds one frame and the elapsed seconds on every update, and getFPS divides the two, giving the
 * average rate since the last reset.
 */
package ru.lorbevex.tmwengine.entity.util;

import ru.lorbevex.tmwengine.engine.handler.IUpdateHandler;

/**
 * Counts the frames a second since it was last reset.
 */
public class FPSCounter implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSecondsElapsed = 0;
	}

	public float getFPS() {
		// Before any time has passed it returns 0 instead of dividing by zero; 30 frames over 0.5
		// s gives 60.
		return this.mSecondsElapsed > 0 ? this.mFrames / this.mSecondsElapsed : 0;
	}
}

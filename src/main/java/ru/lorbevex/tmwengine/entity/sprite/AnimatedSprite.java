package ru.lorbevex.tmwengine.entity.sprite;

import ru.lorbevex.tmwengine.opengl.texture.region.TiledTextureRegion;

/**
 * A sprite that shows one tile of its tiled region at a time and can step through them. Frame
 * numbers are 1-based tile numbers.
 */
public class AnimatedSprite extends Sprite {
	private static final int LOOP_CONTINUOUS = -1;

	private long[] mFrameDurations;
	private short[] mFrames;
	private int mLoopCount;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationRunning;
	private int mCurrentFrame;
	private int mLoopsDone;
	private float mFrameSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	/**
	 * Cycles through every tile forever, each shown for pFrameDurationEach milliseconds.
	 */
	public void animate(final long pFrameDurationEach) {
		final int tileCount = this.getTextureRegion().getTileCount();
		final long[] durations = new long[tileCount];
		final short[] frames = new short[tileCount];
		for (int i = 0; i < tileCount; i++) {
			durations[i] = pFrameDurationEach;
			frames[i] = (short) (i + 1);
		}
		this.animate(durations, frames, LOOP_CONTINUOUS, null);
	}

	public void animate(final long[] pFrameDurations, final short[] pFrames, final boolean pLoop) {
		this.animate(pFrameDurations, pFrames, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	public void animate(final long[] pFrameDurations, final short[] pFrames, final int pLoopCount) {
		this.animate(pFrameDurations, pFrames, pLoopCount, null);
	}

	/**
	 * Shows pFrames[i] for pFrameDurations[i] milliseconds. A loop count of 0 plays the frames once,
	 * n above 0 plays them n times; the listener hears when such a counted run ends.
	 */
	public void animate(final long[] pFrameDurations, final short[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mCurrentFrame = 0;
		this.mLoopsDone = 0;
		this.mFrameSecondsElapsed = 0;
		this.mAnimationRunning = true;
		this.showFrame(pFrames[0]);
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	/**
	 * Stops and shows the given 1-based frame.
	 */
	public void stopAnimation(final int pFrame) {
		this.mAnimationRunning = false;
		this.showFrame(pFrame);
	}

	private void showFrame(final int pFrame) {
		this.getTextureRegion().setCurrentTileIndex(pFrame - 1);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mFrameSecondsElapsed += pSecondsElapsed;
		while (this.mAnimationRunning && this.mFrameSecondsElapsed >= this.mFrameDurations[this.mCurrentFrame] / 1000f) {
			this.mFrameSecondsElapsed -= this.mFrameDurations[this.mCurrentFrame] / 1000f;
			if (this.mCurrentFrame + 1 < this.mFrames.length) {
				this.mCurrentFrame++;
			} else {
				this.mLoopsDone++;
				if (this.mLoopCount != LOOP_CONTINUOUS && this.mLoopsDone >= Math.max(this.mLoopCount, 1)) {
					this.mAnimationRunning = false;
					if (this.mAnimationListener != null) {
						this.mAnimationListener.onAnimationEnd(this);
					}
					return;
				}
				this.mCurrentFrame = 0;
			}
			this.showFrame(this.mFrames[this.mCurrentFrame]);
		}
	}

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}
}

/*
 * Stand-in for the phone's screen: the wallpaper surface that Android hands a live wallpaper,
 * here a Bitmap that frames are drawn into, for the start example and the tests under Robolectric.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public class BitmapSurfaceHolder implements SurfaceHolder {
	private final Bitmap mBitmap;
	private final Bitmap mShownFrame;
	private int mFramesPosted;

	public BitmapSurfaceHolder(final int pWidth, final int pHeight) {
		this.mBitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
		this.mShownFrame = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
	}

	/**
	 * A copy of the last frame posted, as the screen shows it.
	 */
	public synchronized Bitmap copyFrame() {
		return this.mShownFrame.copy(Bitmap.Config.ARGB_8888, false);
	}

	public synchronized int getFramesPosted() {
		return this.mFramesPosted;
	}

	@Override
	public Canvas lockCanvas() {
		return new Canvas(this.mBitmap);
	}

	@Override
	public Canvas lockCanvas(final Rect pDirty) {
		return this.lockCanvas();
	}

	@Override
	public synchronized void unlockCanvasAndPost(final Canvas pCanvas) {
		new Canvas(this.mShownFrame).drawBitmap(this.mBitmap, 0, 0, null);
		this.mFramesPosted++;
	}

	@Override
	public Rect getSurfaceFrame() {
		return new Rect(0, 0, this.mBitmap.getWidth(), this.mBitmap.getHeight());
	}

	@Override
	public void addCallback(final Callback pCallback) {
	}

	@Override
	public void removeCallback(final Callback pCallback) {
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setType(final int pType) {
	}

	@Override
	public void setFixedSize(final int pWidth, final int pHeight) {
	}

	@Override
	public void setSizeFromLayout() {
	}

	@Override
	public void setFormat(final int pFormat) {
	}

	@Override
	public void setKeepScreenOn(final boolean pScreenOn) {
	}

	@Override
	public Surface getSurface() {
		return null;
	}
}

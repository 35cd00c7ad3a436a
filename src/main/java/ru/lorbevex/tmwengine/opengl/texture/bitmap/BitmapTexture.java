/*
 * Groups the pixel formats an atlas can be created in, each tied to the Bitmap.Config that the
 * atlas bitmap is made with; the outer class cannot be instantiated.
 */
package ru.lorbevex.tmwengine.opengl.texture.bitmap;

import android.graphics.Bitmap;

public final class BitmapTexture {
	private BitmapTexture() {
	}

	/**
	 * The pixel format an atlas is decoded into.
	 */
	public enum BitmapTextureFormat {
		RGBA_8888(Bitmap.Config.ARGB_8888),
		/**
		 * Uses 16 bits a pixel and has no alpha channel.
		 */
		RGB_565(Bitmap.Config.RGB_565);

		private final Bitmap.Config mBitmapConfig;

		BitmapTextureFormat(final Bitmap.Config pBitmapConfig) {
			this.mBitmapConfig = pBitmapConfig;
		}

		public Bitmap.Config getBitmapConfig() {
			return this.mBitmapConfig;
		}
	}
}

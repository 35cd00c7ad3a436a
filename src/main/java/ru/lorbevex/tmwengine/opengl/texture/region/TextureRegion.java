/*
 * A fixed rectangle of one atlas, given by a top-left position and a size; sprites read the atlas
 * bitmap and options through getTexture and cut their pixels with getSourceRect.
 */
package ru.lorbevex.tmwengine.opengl.texture.region;

import android.graphics.Rect;

import ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A rectangle of an atlas.
 */
public class TextureRegion {
	/**
	 * The atlas the rectangle lies in; its bitmap is null until it is loaded.
	 */
	protected final BitmapTextureAtlas mTexture;
	protected final int mTexturePositionX;
	protected final int mTexturePositionY;
	protected final int mWidth;
	protected final int mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return this.mTexture;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/**
	 * The atlas pixels that a sprite of this region shows.
	 */
	public Rect getSourceRect() {
		// A new Rect on each call, with right and bottom exclusive: position (10, 20) and size
		// 64x32 give (10, 20, 74, 52).
		return new Rect(this.mTexturePositionX, this.mTexturePositionY, this.mTexturePositionX + this.mWidth,
				this.mTexturePositionY + this.mHeight);
	}
}

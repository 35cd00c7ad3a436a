/*
 * Adds a mutable tile index to a region and moves the source rectangle to that tile.
 */
package ru.lorbevex.tmwengine.opengl.texture.region;

import android.graphics.Rect;

import ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A region cut into columns x rows tiles, numbered row by row from 0. It shows its current tile;
 * sprites that share it share the tile, and deepCopy gives a sprite its own.
 */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	/**
	 * Starts at 0 and is not checked against the tile count.
	 */
	private int mCurrentTileIndex;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileWidth() {
		// Integer division drops the remainder: 100 pixels in 3 columns gives 33-pixel tiles.
		return this.mWidth / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.mHeight / this.mTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	@Override
	public Rect getSourceRect() {
		// The column is index % columns and the row is index / columns: index 5 with 4 columns of
		// 32x32 tiles at (0, 0) gives column 1, row 1, so the result is (32, 32, 64, 64).
		final int left = this.mTexturePositionX + (this.mCurrentTileIndex % this.mTileColumns) * this.getTileWidth();
		final int top = this.mTexturePositionY + (this.mCurrentTileIndex / this.mTileColumns) * this.getTileHeight();
		return new Rect(left, top, left + this.getTileWidth(), top + this.getTileHeight());
	}

	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY,
				this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows);
		// Carries the current tile across, so the copy starts on the same frame and then changes
		// on its own.
		copy.mCurrentTileIndex = this.mCurrentTileIndex;
		return copy;
	}
}

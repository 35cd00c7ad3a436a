/*
 * addAssetSource, which the region factory calls, only records where each image goes. load() then
 * decodes the images in the order they were added and draws each at its position into a new bitmap
 * of the atlas size and format. The bitmap is published only after all of them are drawn, so
 * isLoadedToHardware turns true only for a complete atlas. Calling load again builds a fresh
 * bitmap from the same sources.
 */
package ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import ru.lorbevex.tmwengine.opengl.texture.TextureOptions;
import ru.lorbevex.tmwengine.opengl.texture.bitmap.BitmapTexture.BitmapTextureFormat;

/**
 * One texture of a fixed size and format into which asset images are placed at given positions.
 * The images are decoded into it when it is loaded.
 */
public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private final BitmapTextureFormat mFormat;
	private final TextureOptions mTextureOptions;
	/**
	 * Kept in the order they were added, so where two images overlap, the later one is drawn over
	 * the earlier.
	 */
	private final ArrayList<Source> mSources = new ArrayList<Source>();
	/**
	 * Doubles as the loaded flag that isLoadedToHardware reads.
	 */
	private Bitmap mBitmap;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		// Uses the 32-bit format with alpha when the caller gives none.
		this(pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final BitmapTextureFormat pFormat, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mFormat = pFormat;
		this.mTextureOptions = pTextureOptions;
	}

	public TextureOptions getTextureOptions() {
		return this.mTextureOptions;
	}

	/**
	 * Null until the atlas is loaded.
	 */
	public Bitmap getBitmap() {
		return this.mBitmap;
	}

	public boolean isLoadedToHardware() {
		return this.mBitmap != null;
	}

	/**
	 * Reads nothing yet; the asset is opened only when load() runs.
	 */
	void addAssetSource(final AssetManager pAssetManager, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		this.mSources.add(new Source(pAssetManager, pAssetPath, pTexturePositionX, pTexturePositionY));
	}

	/**
	 * Decodes every placed image into one bitmap of the atlas size and format.
	 */
	public void load() {
		final Bitmap bitmap = Bitmap.createBitmap(this.mWidth, this.mHeight, this.mFormat.getBitmapConfig());
		final Canvas canvas = new Canvas(bitmap);
		for (final Source source : this.mSources) {
			try (InputStream in = source.mAssetManager.open(source.mAssetPath)) {
				final Bitmap image = BitmapFactory.decodeStream(in);
				// A null paint draws the image unscaled with its top-left corner at the source
				// position.
				canvas.drawBitmap(image, source.mX, source.mY, null);
				// Only the atlas copy is kept, so the decoded image's pixels are freed at once
				// instead of being held until garbage collection.
				image.recycle();
			} catch (final IOException e) {
				// A read failure stops the load with an unchecked exception before mBitmap is set,
				// so the atlas stays unloaded.
				throw new IllegalStateException("Asset not readable: " + source.mAssetPath, e);
			}
		}
		// Assigned only after every source has been drawn, so a draw never sees a half-filled
		// atlas.
		this.mBitmap = bitmap;
	}

	private static class Source {
		final AssetManager mAssetManager;
		final String mAssetPath;
		final int mX;
		final int mY;

		Source(final AssetManager pAssetManager, final String pAssetPath, final int pX, final int pY) {
			this.mAssetManager = pAssetManager;
			this.mAssetPath = pAssetPath;
			this.mX = pX;
			this.mY = pY;
		}
	}
}

/*
 * Each create call reads only the image's size, queues the image on the atlas at the given
 * position and wraps that rectangle in a region. The pixels are decoded later by the atlas's
 * load(). The base path is static and shared by every call and is prepended when the call is made,
 * so it must be set before the regions that need it are created.
 */
package ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;
import ru.lorbevex.tmwengine.opengl.texture.region.TiledTextureRegion;

/**
 * Places asset images on atlases and makes regions of their size.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
	/**
	 * Empty by default, so asset paths are used exactly as given.
	 */
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/**
	 * The folder, ending in a slash, that later asset paths are read from.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		// Plain string concatenation follows, so without a trailing slash "gfx" and "sea.png"
		// would become "gfxsea.png".
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options bounds = place(pBitmapTextureAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		// The region covers the whole image, sized from the bounds read in place().
		return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options bounds = place(pBitmapTextureAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
		// The tiles split the whole image, so a 512x128 image with 4 columns and 1 row gives four
		// 128x128 tiles.
		return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, bounds.outWidth, bounds.outHeight,
				pTileColumns, pTileRows);
	}

	/**
	 * Adds the image to the atlas and returns its bounds, read without decoding it.
	 */
	private static BitmapFactory.Options place(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final String path = sAssetBasePath + pAssetPath;
		final AssetManager assets = pContext.getAssets();
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
		// and outHeight.
		bounds.inJustDecodeBounds = true;
		try (InputStream in = assets.open(path)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (final IOException e) {
			// A missing asset fails here, when the region is created, rather than later during the
			// atlas load.
			throw new IllegalArgumentException("Asset not found: " + path, e);
		}
		// Queued only after its size was read, so an asset that cannot be opened is never added to
		// the atlas.
		pBitmapTextureAtlas.addAssetSource(assets, path, pTexturePositionX, pTexturePositionY);
		return bounds;
	}
}

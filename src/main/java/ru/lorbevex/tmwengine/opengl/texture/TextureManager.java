package ru.lorbevex.tmwengine.opengl.texture;

import ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Loads atlases: each is decoded once, when it is first asked for.
 */
public class TextureManager {
	public void loadTexture(final BitmapTextureAtlas pTextureAtlas) {
		if (!pTextureAtlas.isLoadedToHardware()) {
			pTextureAtlas.load();
		}
	}
}

package ru.lorbevex.tmwengine.opengl.texture;

/**
 * How a texture is drawn: bilinear options smooth it when it is scaled.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, false);
	public static final TextureOptions REPEATING_BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

	private final boolean mBilinear;
	private final boolean mRepeating;

	public TextureOptions(final boolean pBilinear, final boolean pRepeating) {
		this.mBilinear = pBilinear;
		this.mRepeating = pRepeating;
	}

	public boolean isBilinear() {
		return this.mBilinear;
	}
}

package ru.lorbevex.tmwengine.opengl.texture;

/**
 * How a texture is drawn: bilinear options smooth it when it is scaled.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);
	public static final TextureOptions REPEATING_BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	private final boolean mBilinear;

	/**
	 * Repeating needs no option of its own: the parallax layers repeat a sprite by drawing it again.
	 */
	public TextureOptions(final boolean pBilinear) {
		this.mBilinear = pBilinear;
	}

	public boolean isBilinear() {
		return this.mBilinear;
	}
}

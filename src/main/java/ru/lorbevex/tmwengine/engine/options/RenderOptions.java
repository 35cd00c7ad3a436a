package ru.lorbevex.tmwengine.engine.options;

public class RenderOptions {
	private boolean mDisableExtensionDrawTexture;

	/**
	 * The canvas renderer never uses the draw-texture extension; the choice is kept for callers.
	 */
	public RenderOptions disableExtensionDrawTexture() {
		this.mDisableExtensionDrawTexture = true;
		return this;
	}
}

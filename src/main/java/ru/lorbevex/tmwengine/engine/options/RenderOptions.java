package ru.lorbevex.tmwengine.engine.options;

public class RenderOptions {
	/**
	 * The canvas renderer never uses the draw-texture extension; the choice is kept for callers.
	 */
	public RenderOptions disableExtensionDrawTexture() {
		return this;
	}
}

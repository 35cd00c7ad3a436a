package ru.lorbevex.tmwengine.engine.options;

import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * A wallpaper always fills the screen in the phone's own orientation, so the full-screen flag and
 * the orientation are taken for callers and have no effect.
 */
public class EngineOptions {
	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public RatioResolutionPolicy getResolutionPolicy() {
		return this.mResolutionPolicy;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public RenderOptions getRenderOptions() {
		return this.mRenderOptions;
	}
}

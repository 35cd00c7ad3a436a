/*
 * Subclasses supply the engine, resources, scene and lifecycle hooks. On create it builds the
 * engine, loads the resources, sets the scene on the engine and then calls onLoadComplete, so the
 * scene is built after the resources it may use. Every wallpaper engine that onCreateEngine makes
 * forwards its surface, touches and offsets to the one shared engine field, and turns visibility
 * into the pause and resume hooks. On destroy the engine is stopped before the resources are
 * unloaded.
 */
package ru.lorbevex.tmwengine.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import ru.lorbevex.tmwengine.engine.LimitedFPSEngine;
import ru.lorbevex.tmwengine.entity.scene.Scene;

/**
 * A wallpaper service that runs a scene on the engine. On create it loads the engine, the
 * resources and the scene; its wallpaper engine hands the surface, touches, visibility and
 * home-screen offsets on.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {
	/**
	 * Created once in onCreate and shared by every wallpaper engine this service hands out.
	 */
	private LimitedFPSEngine mEngine;

	public abstract LimitedFPSEngine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onUnloadResources();

	public abstract void onPauseGame();

	public abstract void onResumeGame();

	public abstract void offsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset);

	public LimitedFPSEngine getEngine() {
		return this.mEngine;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The order matters: onLoadScene runs after onLoadResources, and setScene needs the engine
		// that onLoadEngine returned.
		this.mEngine = this.onLoadEngine();
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
	}

	@Override
	public void onDestroy() {
		// Stops the engine first, so no update is running while onUnloadResources releases what
		// the scene uses.
		this.mEngine.stop();
		this.onUnloadResources();
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new BaseWallpaperEngine();
	}

	protected class BaseWallpaperEngine extends Engine {
		@Override
		public void onCreate(final SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			// Without this call, the system sends no touches to onTouchEvent.
			this.setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(final SurfaceHolder pHolder, final int pFormat, final int pWidth, final int pHeight) {
			super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
			// Hands the new surface and its size to the engine each time the surface changes,
			// including rotations.
			BaseLiveWallpaperService.this.mEngine.setSurfaceHolder(pHolder, pWidth, pHeight);
		}

		@Override
		public void onSurfaceDestroyed(final SurfaceHolder pHolder) {
			// A null holder and a 0x0 size tell the engine that no surface is left; this happens
			// before super releases the surface.
			BaseLiveWallpaperService.this.mEngine.setSurfaceHolder(null, 0, 0);
			super.onSurfaceDestroyed(pHolder);
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			// Visibility only reaches the subclass hooks; this method itself neither starts nor
			// stops the engine.
			if (pVisible) {
				BaseLiveWallpaperService.this.onResumeGame();
			} else {
				BaseLiveWallpaperService.this.onPauseGame();
			}
		}

		@Override
		public void onTouchEvent(final MotionEvent pEvent) {
			BaseLiveWallpaperService.this.mEngine.onTouchEvent(pEvent);
		}

		@Override
		public void onOffsetsChanged(final float xOffset, final float yOffset, final float xOffsetStep, final float yOffsetStep,
				final int xPixelOffset, final int yPixelOffset) {
			// Passes the launcher's offsets on unchanged for the subclass to turn into layer
			// shifts.
			BaseLiveWallpaperService.this.offsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}
	}
}

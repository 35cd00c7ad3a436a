package com.lorbevex.livewallpaper.faraway.mmarine;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.lorbevex.livewallpaper.faraway.mmarine.stubs.BitmapSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Consumer;

import ru.lorbevex.tmwengine.engine.LimitedFPSEngine;
import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.shape.Shape;

/**
 * The host's part for the tests: the real wallpaper service on a Bitmap surface, its engine's own
 * real-time thread held still, driven by ticks of known length.
 */
final class Wallpaper {
	/** Star colours by colour number: orange, yellow, blue, purple, white, green. */
	static final float[][] STAR_COLOURS = { { 1f, 0.65f, 0.25f }, { 1f, 0.85f, 0.35f }, { 0.7f, 0.8f, 1f },
			{ 1f, 0.5f, 0.7f }, { 1f, 1f, 0.9f }, { 0.7f, 1f, 0.7f } };

	final FarAwayWallpaperService service;
	final WallpaperService.Engine engine;
	BitmapSurfaceHolder holder;

	/** A 720x1280 portrait phone. */
	Wallpaper() {
		this(720, 1280);
	}

	/** Starts the service on a screen of that size, makes it visible and runs the first tick. */
	Wallpaper(final int pWidth, final int pHeight) {
		RuntimeEnvironment.setQualifiers("w" + pWidth + "dp-h" + pHeight + "dp-mdpi");
		this.service = Robolectric.setupService(FarAwayWallpaperService.class);
		this.engine = this.service.onCreateEngine();
		this.holder = new BitmapSurfaceHolder(pWidth, pHeight);
		this.engine.onCreate(this.holder);
		this.surface(pWidth, pHeight);
		this.resume();
		this.tick(0);
	}

	static SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(FarAwayWallpaperService.SHARED_PREFS_NAME, 0).edit();
	}

	void surface(final int pWidth, final int pHeight) {
		this.holder = new BitmapSurfaceHolder(pWidth, pHeight);
		this.engine.onSurfaceChanged(this.holder, 0, pWidth, pHeight);
	}

	LimitedFPSEngine fps() {
		return this.service.getEngine();
	}

	SceneGroup scene() {
		return (SceneGroup) this.fps().getScene();
	}

	/**
	 * Visible: the service starts the engine's update thread. The engine's lock is held until the
	 * engine is stopped again, so that thread never ticks; the tests tick.
	 */
	void resume() {
		synchronized (this.fps()) {
			this.engine.onVisibilityChanged(true);
			this.fps().stop();
		}
	}

	void pause() {
		this.engine.onVisibilityChanged(false);
	}

	void tick(final float pSeconds) {
		this.fps().onUpdate(pSeconds);
	}

	void run(final float pSeconds, final float pStep) {
		for (int i = Math.round(pSeconds / pStep); i > 0; i--) {
			this.tick(pStep);
		}
	}

	/** Stores the change, then hides and shows the wallpaper and lets the next tick rebuild. */
	void apply(final Consumer<SharedPreferences.Editor> pChange) {
		final SharedPreferences.Editor editor = prefs();
		pChange.accept(editor);
		editor.commit();
		this.pause();
		this.resume();
		this.tick(0);
	}

	void touch(final int pAction, final float pX, final float pY) {
		final MotionEvent event = MotionEvent.obtain(0, 0, pAction, pX, pY, 0);
		this.engine.onTouchEvent(event);
		event.recycle();
	}

	/** Touches the middle of the shape where it shows on screen (camera and surface agree). */
	void touch(final int pAction, final Shape pShape) {
		final float[] point = { pShape.getWidth() / 2, pShape.getHeight() / 2 };
		pShape.getSceneMatrix().mapPoints(point);
		this.touch(pAction, point[0], point[1]);
	}

	void close() {
		this.engine.onSurfaceDestroyed(this.holder);
		this.fps().setScene(null);
	}

	/** Runs the call with the clock's local hour set, again if the hour turned meanwhile. */
	static void atLocalHour(final int pHour, final Runnable pCall) {
		final TimeZone saved = TimeZone.getDefault();
		try {
			long utcHours;
			do {
				utcHours = System.currentTimeMillis() / 3600000L;
				TimeZone.setDefault(new SimpleTimeZone((int) (pHour - utcHours % 24) * 3600000, "test"));
				pCall.run();
			} while (System.currentTimeMillis() / 3600000L != utcHours);
		} finally {
			TimeZone.setDefault(saved);
		}
	}

	/** Follows a path of fields, private or not, from the object. */
	@SuppressWarnings("unchecked")
	static <T> T get(Object pObject, final String... pPath) {
		try {
			for (final String name : pPath) {
				Class<?> type = pObject.getClass();
				Field field = null;
				for (; field == null; type = type.getSuperclass()) {
					if (type == null) {
						throw new AssertionError("no field " + name);
					}
					for (final Field candidate : type.getDeclaredFields()) {
						if (candidate.getName().equals(name)) {
							field = candidate;
						}
					}
				}
				field.setAccessible(true);
				pObject = field.get(pObject);
			}
			return (T) pObject;
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static List<Entity> children(final Entity pEntity) {
		return get(pEntity, "mChildren");
	}

	/** The first child of that type, or null. */
	static <T> T child(final Entity pEntity, final Class<T> pType) {
		for (final Entity child : children(pEntity)) {
			if (pType.isInstance(child)) {
				return pType.cast(child);
			}
		}
		return null;
	}
}

/*
 * Drives the live wallpaper under Robolectric as a phone would: it sizes the screen, optionally
 * stores settings, builds the service and its engine on a BitmapSurfaceHolder, and shows it. It
 * then waits in real time, moving the main looper's clock along, and saves the holder's frame as a
 * PNG at evenly spaced times. Touches and an offset follow the first frame. Later settings, a
 * pause and a rotation happen once, at half the run.
 */
package com.lorbevex.livewallpaper.faraway.mmarine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.lorbevex.livewallpaper.faraway.mmarine.stubs.BitmapSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.Properties;

/**
 * Start example: plays the phone's part for the wallpaper under Robolectric and writes frames as
 * PNG files. Run with mvn -B -ntp test -Dtest=WallpaperStart -Dkey=value ... (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
	private FarAwayWallpaperService mService;
	private WallpaperService.Engine mEngine;
	/**
	 * Replaced by rotate, so writeFrame copies from the surface the engine was last given.
	 */
	private BitmapSurfaceHolder mHolder;
	private int mWidth, mHeight;

	@Test
	public void start() throws Exception {
		mWidth = Integer.getInteger("width", 720);
		mHeight = Integer.getInteger("height", 1280);
		final String settings = System.getProperty("settings");
		final String settingsLater = System.getProperty("settingsLater");
		final String touches = System.getProperty("touches");
		final String offset = System.getProperty("offset");
		final boolean rotate = Boolean.getBoolean("rotate");
		final boolean pause = Boolean.getBoolean("pause");
		final float seconds = Float.parseFloat(System.getProperty("seconds", "4"));
		final int frames = Integer.getInteger("frames", 4);
		final File out = new File(System.getProperty("out", "target/frames"));
		out.mkdirs();
		// Only files named like frame-00.png go, so a longer earlier run leaves no stale frames;
		// other files stay.
		for (File old : out.listFiles((pDir, pName) -> pName.matches("frame-\\d+\\.png"))) old.delete();

		setScreen(mWidth, mHeight);
		log("screen %dx%d", mWidth, mHeight);
		if (settings != null) storeSettings(settings);

		mService = Robolectric.setupService(FarAwayWallpaperService.class);
		mEngine = mService.onCreateEngine();
		mHolder = new BitmapSurfaceHolder(mWidth, mHeight);
		// Same order as on a phone: create, give the surface its format and size, then show it.
		mEngine.onCreate(mHolder);
		mEngine.onSurfaceChanged(mHolder, PixelFormat.RGBA_8888, mWidth, mHeight);
		mEngine.onVisibilityChanged(true);
		log("wallpaper visible, running %.1f s, %d frames", seconds, frames);

		final long start = System.currentTimeMillis();
		boolean midwayDone = false;
		for (int i = 0; i < frames; i++) {
			// With seconds 4 and frames 4, frames are due at 1000, 2000, 3000 and 4000 ms, so none
			// is taken at 0.
			final long at = (long) (seconds * 1000 * (i + 1) / frames);
			// With the numbers above the midway steps run before frame 2, at 2000 ms; with a
			// single frame i never exceeds 0, so they never run.
			if (!midwayDone && i > 0 && at > seconds * 500) {
				sleepUntil(start + (long) (seconds * 500));
				if (settingsLater != null) {
					storeSettings(settingsLater);
					mEngine.onVisibilityChanged(false);
					mEngine.onVisibilityChanged(true);
					log("back from the settings: hidden and shown again");
				}
				if (pause) {
					mEngine.onVisibilityChanged(false);
					sleepUntil(System.currentTimeMillis() + 500);
					mEngine.onVisibilityChanged(true);
					log("paused for 0.5 s and shown again");
				}
				if (rotate) rotate();
				midwayDone = true;
			}
			// If earlier frames fell behind, there is no wait and the frame is taken late, though
			// the logged time stays the planned one.
			sleepUntil(start + at);
			writeFrame(new File(out, String.format("frame-%02d.png", i)), at);
			if (i == 0) {
				if (touches != null) touch(touches);
				if (offset != null) {
					// An x step of 0.25 is what the platform reports for five home screens; y
					// offset and step stay 0.
					mEngine.onOffsetsChanged(Float.parseFloat(offset), 0, 0.25f, 0, 0, 0);
					log("home-screen offset %s", offset);
				}
			}
		}
		mEngine.onVisibilityChanged(false);
		log("wallpaper hidden; %d frames in %s", frames, out.getAbsolutePath());
	}

	private void setScreen(int pWidth, int pHeight) {
		// At mdpi one dp is one pixel, so the display gets exactly the wanted pixel size, which
		// the check below confirms.
		RuntimeEnvironment.setQualifiers("w" + pWidth + "dp-h" + pHeight + "dp-" + (pWidth > pHeight ? "land" : "port") + "-mdpi");
		final Display display = ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		if (display.getWidth() != pWidth || display.getHeight() != pHeight) {
			throw new IllegalStateException("display is " + display.getWidth() + "x" + display.getHeight() + ", wanted " + pWidth + "x" + pHeight);
		}
	}

	/** Stores key=value lines into the wallpaper's SharedPreferences, typed as the service reads them. */
	private void storeSettings(String pPath) throws Exception {
		final Properties lines = new Properties();
		try (Reader reader = new FileReader(pPath)) {
			lines.load(reader);
		}
		final SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(FarAwayWallpaperService.SHARED_PREFS_NAME, 0).edit();
		for (String key : lines.stringPropertyNames()) {
			final String value = lines.getProperty(key).trim();
			// A value of true or false becomes a boolean, the seek-bar colour and objects position
			// keys ints, anything else a string; objects_2_position=3 is stored as int 3, and a
			// non-number there throws.
			if (value.equals("true") || value.equals("false")) editor.putBoolean(key, Boolean.parseBoolean(value));
			else if (key.startsWith("faraway_seekBar_back_color_") || (key.startsWith("objects_") && key.endsWith("_position"))) editor.putInt(key, Integer.parseInt(value));
			else editor.putString(key, value);
		}
		editor.commit();
		log("settings %s: %s", pPath, lines);
	}

	private void touch(String pTouches) {
		// Points come as x,y pairs split by semicolons, e.g. 100,200;360,640; each becomes a down
		// and an up at one time, a tap.
		for (String point : pTouches.split(";")) {
			final String[] xy = point.trim().split(",");
			final float x = Float.parseFloat(xy[0].trim()), y = Float.parseFloat(xy[1].trim());
			final long now = SystemClock.uptimeMillis();
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
				final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
				mEngine.onTouchEvent(event);
				event.recycle();
			}
			log("touched %.0f,%.0f", x, y);
		}
	}

	/** Turns the phone (width and height swap) as Android does: new configuration, then a surface of the new size. */
	private void rotate() {
		final int width = mHeight;
		mHeight = mWidth;
		mWidth = width;
		setScreen(mWidth, mHeight);
		// Runs after setScreen so the configuration already has the swapped size, and before the
		// new surface size arrives.
		mService.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		mHolder = new BitmapSurfaceHolder(mWidth, mHeight);
		mEngine.onSurfaceChanged(mHolder, PixelFormat.RGBA_8888, mWidth, mHeight);
		log("rotated to %dx%d", mWidth, mHeight);
	}

	private void writeFrame(File pFile, long pMillis) throws Exception {
		final Bitmap frame = mHolder.copyFrame();
		try (FileOutputStream stream = new FileOutputStream(pFile)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		log("%.2f s: %s (%dx%d, %d frames drawn)", pMillis / 1000f, pFile.getPath(), frame.getWidth(), frame.getHeight(), mHolder.getFramesPosted());
	}

	/** Waits in real time while the engine ticks; the main looper's clock (SystemClock) moves along as on a phone. */
	private static void sleepUntil(long pMillis) throws InterruptedException {
		final long wait = pMillis - System.currentTimeMillis();
		if (wait > 0) {
			Thread.sleep(wait);
			// Robolectric runs main-looper tasks only when idled; advancing its clock by the time
			// slept runs the ones that fell due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
		}
	}

	private static void log(String pFormat, Object... pArgs) {
		System.out.println("WallpaperStart: " + String.format(pFormat, pArgs));
	}
}

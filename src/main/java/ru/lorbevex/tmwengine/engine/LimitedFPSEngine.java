package ru.lorbevex.tmwengine.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.engine.handler.IUpdateHandler;
import ru.lorbevex.tmwengine.engine.options.EngineOptions;
import ru.lorbevex.tmwengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.input.touch.TouchEvent;
import ru.lorbevex.tmwengine.opengl.texture.TextureManager;

/**
 * Runs the scene on its own update thread at most a set number of ticks a second. A tick runs the
 * queued runnables, the engine's update handlers and the scene's update with the seconds that
 * passed, then draws a frame on the surface when there is one and drawing is not paused.
 */
public class LimitedFPSEngine {
	private final TextureManager mTextureManager = new TextureManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private Camera mCamera;
	private RatioResolutionPolicy mResolutionPolicy;
	private Scene mScene;
	private long mFrameLengthNanoseconds;
	private boolean mRunning;
	private boolean mDrawingPaused;
	private long mLastTickNanoseconds;
	private Thread mUpdateThread;
	private SurfaceHolder mSurfaceHolder;
	private int mSurfaceWidth;
	private int mSurfaceHeight;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		this.mCamera = pEngineOptions.getCamera();
		this.mResolutionPolicy = pEngineOptions.getResolutionPolicy();
		this.setFramesPerSecond(pFramesPerSecond);
	}

	public void setFramesPerSecond(final int pFramesPerSecond) {
		this.mFrameLengthNanoseconds = 1000000000L / pFramesPerSecond;
	}

	public long getFrameLengthNanoseconds() {
		return this.mFrameLengthNanoseconds;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	/**
	 * A new camera, such as one for the other orientation, is fitted keeping its own ratio.
	 */
	public synchronized void setCamera(final Camera pCamera) {
		this.mCamera = pCamera;
		this.mResolutionPolicy = new RatioResolutionPolicy(pCamera.getWidth(), pCamera.getHeight());
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	/**
	 * The engine reads no orientation sensor, so there is nothing to switch off.
	 */
	public void disableOrientationSensor(final Context pContext) {
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		synchronized (this.mUpdateHandlers) {
			this.mUpdateHandlers.add(pUpdateHandler);
		}
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		synchronized (this.mUpdateHandlers) {
			this.mUpdateHandlers.remove(pUpdateHandler);
		}
	}

	/**
	 * Runs the runnable at the start of the next tick, on the update thread.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mRunnables) {
			this.mRunnables.add(pRunnable);
		}
	}

	public synchronized boolean isRunning() {
		return this.mRunning;
	}

	/**
	 * Starts or resumes the ticks. Time counts from now, so a stop leaves no jump.
	 */
	public synchronized void start() {
		if (this.mRunning) {
			return;
		}
		this.mRunning = true;
		this.mLastTickNanoseconds = System.nanoTime();
		if (this.mUpdateThread == null) {
			this.mUpdateThread = new Thread(this::runUpdateThread, "UpdateThread");
			this.mUpdateThread.setDaemon(true);
			this.mUpdateThread.start();
		}
		this.notifyAll();
	}

	/**
	 * Halts the ticks once the one under way, if any, has ended.
	 */
	public synchronized void stop() {
		this.mRunning = false;
	}

	public synchronized void onPause() {
		this.mDrawingPaused = true;
	}

	public synchronized void onResume() {
		this.mDrawingPaused = false;
	}

	/**
	 * The surface that frames are drawn on, or null when there is none.
	 */
	public synchronized void setSurfaceHolder(final SurfaceHolder pSurfaceHolder, final int pWidth, final int pHeight) {
		this.mSurfaceHolder = pSurfaceHolder;
		this.mSurfaceWidth = pWidth;
		this.mSurfaceHeight = pHeight;
	}

	/**
	 * Turns a touch on the surface into a scene touch, handed to the scene on the update thread.
	 */
	public void onTouchEvent(final MotionEvent pMotionEvent) {
		final RectF area;
		final Camera camera;
		synchronized (this) {
			area = this.mResolutionPolicy.measure(this.mSurfaceWidth, this.mSurfaceHeight);
			camera = this.mCamera;
		}
		final float x = camera.getX() + (pMotionEvent.getX() - area.left) * camera.getWidth() / area.width();
		final float y = camera.getY() + (pMotionEvent.getY() - area.top) * camera.getHeight() / area.height();
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), x, y);
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (LimitedFPSEngine.this.mScene != null) {
					LimitedFPSEngine.this.mScene.onSceneTouchEvent(touchEvent);
				}
			}
		});
	}

	/**
	 * One tick of the given length.
	 */
	public synchronized void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mRunnables) {
			runnables = new ArrayList<Runnable>(this.mRunnables);
			this.mRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		final ArrayList<IUpdateHandler> updateHandlers;
		synchronized (this.mUpdateHandlers) {
			updateHandlers = new ArrayList<IUpdateHandler>(this.mUpdateHandlers);
		}
		for (final IUpdateHandler updateHandler : updateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		if (this.mSurfaceHolder != null && !this.mDrawingPaused) {
			this.drawFrame(this.mSurfaceHolder);
		}
	}

	/**
	 * Fills the frame with the scene's background, then draws the scene's camera area into the part
	 * of the surface that the resolution policy gives.
	 */
	private void drawFrame(final SurfaceHolder pSurfaceHolder) {
		final Canvas canvas = pSurfaceHolder.lockCanvas();
		if (canvas == null) {
			return;
		}
		try {
			final Scene scene = this.mScene;
			final Camera camera = this.mCamera;
			if (scene == null) {
				canvas.drawColor(0xFF000000);
				return;
			}
			scene.getBackground().onDraw(canvas);
			final RectF area = this.mResolutionPolicy.measure(this.mSurfaceWidth, this.mSurfaceHeight);
			final int saveCount = canvas.save();
			canvas.clipRect(area);
			canvas.translate(area.left, area.top);
			canvas.scale(area.width() / camera.getWidth(), area.height() / camera.getHeight());
			canvas.translate(-camera.getX(), -camera.getY());
			scene.onDraw(canvas, camera);
			canvas.restoreToCount(saveCount);
		} finally {
			pSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void runUpdateThread() {
		try {
			while (true) {
				final long tickStart;
				synchronized (this) {
					while (!this.mRunning) {
						this.wait();
					}
					tickStart = System.nanoTime();
					final float seconds = (tickStart - this.mLastTickNanoseconds) / 1e9f;
					this.mLastTickNanoseconds = tickStart;
					this.onUpdate(seconds);
				}
				final long sleepNanoseconds = this.mFrameLengthNanoseconds - (System.nanoTime() - tickStart);
				if (sleepNanoseconds > 0) {
					Thread.sleep(sleepNanoseconds / 1000000L, (int) (sleepNanoseconds % 1000000L));
				}
			}
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}

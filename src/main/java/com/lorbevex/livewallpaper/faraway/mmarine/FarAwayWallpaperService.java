/*
 * Runs a live wallpaper: it reads its settings from a private preferences file into fields, builds
 * a frame-capped engine sized to the display, and has SceneGroup build the scene for the chosen
 * time of day. onLoadEngine registers this service as the preference listener and forces one read
 * before it creates the engine, so engineFps is set before the engine uses it. A preference change
 * only sets a flag. onResumeGame rebuilds the scene on the update thread when that flag is set, or
 * when auto time finds the hour has moved into another band; otherwise it plays a short speed
 * ramp. A configuration change rebuilds the camera and the scene at once, and each built scene
 * starts under a black overlay that fades out and then removes itself.
 */
package com.lorbevex.livewallpaper.faraway.mmarine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import java.util.Calendar;

import ru.lorbevex.tmwengine.engine.LimitedFPSEngine;
import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.engine.handler.timer.ITimerCallback;
import ru.lorbevex.tmwengine.engine.handler.timer.TimerHandler;
import ru.lorbevex.tmwengine.engine.options.EngineOptions;
import ru.lorbevex.tmwengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.IEntity;
import ru.lorbevex.tmwengine.entity.modifier.AlphaModifier;
import ru.lorbevex.tmwengine.entity.modifier.DelayModifier;
import ru.lorbevex.tmwengine.entity.modifier.FadeOutModifier;
import ru.lorbevex.tmwengine.entity.modifier.IEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.primitive.Rectangle;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.util.FPSCounter;
import ru.lorbevex.tmwengine.ui.livewallpaper.BaseLiveWallpaperService;
import ru.lorbevex.tmwengine.util.modifier.IModifier;

public class FarAwayWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Name of the private preferences file that every setting below is read from.
	 */
	public static final String SHARED_PREFS_NAME = "wallpapersettings";
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	
    private Display display;
    
    private LimitedFPSEngine mEngine;
	private EngineOptions mEngineOptions;
	private Camera mCamera;
	
	/**
	 * Built once in onLoadResources and handed to every SceneGroup that onLoadScene creates.
	 */
	public TexturesLoader mTextures;

	private SharedPreferences mSharedPreferences;
	/**
	 * Set by each preference callback and by the hour check in onResumeGame; only onResumeGame
	 * reads it and clears it.
	 */
	private boolean mSettingsChanged=false;
	/**
	 * True only when daytime_list is 0, which makes onResumeGame recompute the time-of-day band on
	 * every resume.
	 */
	private boolean autoTime=false;
	private boolean customDayTime;
	private float backgroundColorR,backgroundColorG,backgroundColorB;
	/**
	 * Read from preferences, then used when the engine is built and applied again on every resume.
	 */
	private int engineFps;
	
	/**
	 * The longer side of the display, so the value is the same in portrait and landscape.
	 */
	public int wideScreenSideSize;
	
	/**
	 * Time-of-day code as onLoadScene reads it: 3 selects night, 9 sunrise, and any other value
	 * day.
	 */
	public static int prefDaytimeList;
	public static boolean[] prefStarColorList;
	public static boolean prefStarAutoBlink,prefShowClouds,prefShowAirship,prefShowOrb;
	public static int prefObjectSailingThing;
	/**
	 * Rows 1 to 3 of the island table are near, middle and far, and row 1 of the sky table is the
	 * sky island; columns 1 to 3 hold on-flag, model and position. Row 0 and the other columns are
	 * never written here and stay 0.
	 */
	public static  int[][] prefIslandSettings, prefSkyIslandSettings;
	
	private SceneGroup mSceneGroup;
	private Scene mScene;
	FPSCounter fpsCounter;
	/**
	 * Current scene speed during the ramp in sceneSpeedUp.
	 */
	private float secPassed;
	
	@Override
	public LimitedFPSEngine onLoadEngine() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        display = manager.getDefaultDisplay();
        mSharedPreferences = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        
        //Check for updates on shared prefs
		mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// A null key still reloads every field, because the callback ignores the key.
		onSharedPreferenceChanged(mSharedPreferences, null); // Force the initial settings changed update
        
		// Policy and camera both take the current display size, so the camera maps one unit to one
		// pixel.
		final RatioResolutionPolicy mResolutionPolicy=new RatioResolutionPolicy(display.getWidth(), display.getHeight());
        mCamera = new Camera(0, 0, display.getWidth(), display.getHeight());
        mEngineOptions = new EngineOptions(true, null, mResolutionPolicy, mCamera);
        mEngineOptions.getRenderOptions().disableExtensionDrawTexture();
        mEngine = new LimitedFPSEngine(mEngineOptions, engineFps);
        return mEngine;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		
		// Cleared on each read so that turning auto time off takes effect; the else branch below
		// sets it again.
		autoTime=false;
		// The list preference stores strings, so Integer.parseInt is needed here; a non-numeric
		// value would throw NumberFormatException. The default is 18.
		engineFps = Integer.parseInt(sharedPreferences.getString("system_setfps", "18")); // если не назначено, то по умолчанию
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		// A value of 0 means follow the clock. For example, hour 8 or 20 gives 9, hour 12 gives
		// 15, and hour 22 or 5 gives 3.
		if (Integer.parseInt(sharedPreferences.getString("daytime_list", "3"))!=0) {
			prefDaytimeList = Integer.parseInt(sharedPreferences.getString("daytime_list", "3"));
		} else {
			autoTime=true;
			if (hour < 7) {
				prefDaytimeList = 3;
			} else if (hour >= 7 && hour < 9) {
				prefDaytimeList = 9;
			} else if (hour >= 9 && hour < 19) {
				prefDaytimeList = 15;
			} else if (hour >= 19 && hour < 21) {
				prefDaytimeList = 9;
			} else if (hour >= 21) {
				prefDaytimeList = 3;
			}
		}
		customDayTime=sharedPreferences.getBoolean("daytime_custom", false);
		// The colour components are stored as ints and widened to float, then passed unchanged to
		// setBackgroundColor; the defaults are 20, 35 and 60.
		backgroundColorR=sharedPreferences.getInt("faraway_seekBar_back_color_r", 20);
		backgroundColorG=sharedPreferences.getInt("faraway_seekBar_back_color_g", 35);
		backgroundColorB=sharedPreferences.getInt("faraway_seekBar_back_color_b", 60);
		
		// A new array is made on each change, in the order orange, yellow, blue, purple, white,
		// green.
		prefStarColorList = new boolean[6];
		prefStarColorList[0]=sharedPreferences.getBoolean("star_colorlist_orange", true);
		prefStarColorList[1]=sharedPreferences.getBoolean("star_colorlist_yellow", true);
		prefStarColorList[2]=sharedPreferences.getBoolean("star_colorlist_blue", true);
		prefStarColorList[3]=sharedPreferences.getBoolean("star_colorlist_purple", false);
		prefStarColorList[4]=sharedPreferences.getBoolean("star_colorlist_white", true);
		prefStarColorList[5]=sharedPreferences.getBoolean("star_colorlist_green", true);
		
		prefStarAutoBlink=sharedPreferences.getBoolean("objects_star_autoblink", true);

		prefObjectSailingThing=Integer.parseInt(sharedPreferences.getString("objects_sailing_thing", "1"));
		prefShowClouds=sharedPreferences.getBoolean("objects_clouds", true);
		prefShowAirship=sharedPreferences.getBoolean("objects_airship", true);
		prefShowOrb=sharedPreferences.getBoolean("objects_orb", true);

		prefIslandSettings= new int[4][5];
		// Each boolean switch is stored as 1 or 0 so it fits the int table.
		if (sharedPreferences.getBoolean("objects_near_island_on", true)) prefIslandSettings[1][1]=1; else prefIslandSettings[1][1]=0;
		prefIslandSettings[1][2]=Integer.parseInt(sharedPreferences.getString("objects_near_island_tune_model", "1"));
		prefIslandSettings[1][3]=sharedPreferences.getInt("objects_near_island_position", 85);
		
		if (sharedPreferences.getBoolean("objects_middle_island_on", true)) prefIslandSettings[2][1]=1; else prefIslandSettings[2][1]=0;
		prefIslandSettings[2][2]=Integer.parseInt(sharedPreferences.getString("objects_middle_island_tune_model", "2"));
		prefIslandSettings[2][3]=sharedPreferences.getInt("objects_middle_island_position", 15);
		
		if (sharedPreferences.getBoolean("objects_far_island_on", true)) prefIslandSettings[3][1]=1; else prefIslandSettings[3][1]=0;
		prefIslandSettings[3][2]=Integer.parseInt(sharedPreferences.getString("objects_far_island_tune_model", "3"));
		prefIslandSettings[3][3]=sharedPreferences.getInt("objects_far_island_position", 50);
		
		prefSkyIslandSettings= new int[2][4];
		if (sharedPreferences.getBoolean("objects_sky_island_on", true)) prefSkyIslandSettings[1][1]=1; else prefSkyIslandSettings[1][1]=0;
		prefSkyIslandSettings[1][2]=Integer.parseInt(sharedPreferences.getString("objects_sky_island_tune_model", "1"));
		prefSkyIslandSettings[1][3]=sharedPreferences.getInt("objects_sky_island_position", 25);

		// The scene is not rebuilt here; the rebuild is left to the next onResumeGame.
		this.mSettingsChanged = true;
	}

	@Override
	public void onLoadResources() {
		this.getEngine().disableOrientationSensor(this);

		// For example, a 720x1280 display gives 1280 either way round.
		if (display.getWidth()>=display.getHeight()){
			wideScreenSideSize=display.getWidth();
		}else{
			wideScreenSideSize=display.getHeight();
		}
		this.mTextures = new TexturesLoader(this, wideScreenSideSize);
	}
	@Override
	public Scene onLoadScene() {
		// A new SceneGroup is made on every call, sized from the current camera.
		mSceneGroup = new SceneGroup(mCamera.getWidth(), mCamera.getHeight(), mTextures);
		
		// A custom colour takes priority over any time-of-day setting.
		if (customDayTime) mSceneGroup.setBackgroundColor(backgroundColorR, backgroundColorG, backgroundColorB);
		else if (prefDaytimeList==3) {
			mSceneGroup.setNightTime();
		} else if (prefDaytimeList==9) {
			mSceneGroup.setSunriseTime();
		} else {
			mSceneGroup.setDayTime();
		}
		mScene=mSceneGroup.getScene();
		
		// Full-screen black overlay that hides the new scene as it starts.
		final Rectangle rectangle = new Rectangle(0,0,display.getWidth(),display.getHeight());
		rectangle.setColor(0, 0, 0, 1);
		// The overlay holds full alpha for 0.25 s, then fades out over 1 s. When the sequence
		// finishes it is detached through runOnUpdateThread rather than inside the modifier
		// callback.
		SequenceEntityModifier eModFade = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					final IModifier<IEntity> pEntityModifier, IEntity pEntity) {        
			}
			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				mEngine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						rectangle.detachSelf();
					}
				});
			}
		},
		new AlphaModifier(0.25f,1, 1),
		new FadeOutModifier(1));
		
		rectangle.registerEntityModifier(eModFade);
		// Attached after everything SceneGroup added, so it covers the whole scene.
		mScene.attachChild(rectangle);
		
		return mScene;
	}
	@Override
	public void onLoadComplete() {
		
	}
	@Override
	public void offsetsChanged(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			// Only the horizontal offset is passed on, for the scene's scrolling.
			mSceneGroup.offsetsChanged(xOffset);
	}
	@Override
    public void onUnloadResources() {
    }
	@Override
	public void onPauseGame() {
		this.mEngine.stop();
		this.mEngine.onPause(); 
	}
	@Override
	public void onResumeGame() {
		// Applied again so that a frame-rate preference changed while paused takes effect.
		this.mEngine.setFramesPerSecond(engineFps);
		
		// Uses the same hour bands as onSharedPreferenceChanged, but sets the flag only on a band
		// change. For example, code 15 at hour 19 becomes 9 and forces a rebuild.
		if (autoTime) {
			Calendar cal = Calendar.getInstance();
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			
			if (hour < 7 && (prefDaytimeList != 3)) {
				prefDaytimeList = 3;
				mSettingsChanged = true;
			} else if (hour >= 7 && hour < 9 && (prefDaytimeList != 9)) {
				prefDaytimeList = 9;
				mSettingsChanged = true;
			} else if (hour >= 9 && hour < 19 && (prefDaytimeList != 15)) {
				prefDaytimeList = 15;
				mSettingsChanged = true;
			} else if (hour >= 19 && hour < 21 && (prefDaytimeList != 9)) {
				prefDaytimeList = 9;
				mSettingsChanged = true;
			} else if (hour >= 21 && (prefDaytimeList != 3)) {
				prefDaytimeList = 3;
				mSettingsChanged = true;
			}
		}
		if (this.mSettingsChanged) {
			if(fpsCounter!=null)this.mEngine.unregisterUpdateHandler(fpsCounter);
			this.getEngine().getScene().clearUpdateHandlers();
	        // The scene is replaced on the update thread: modifiers and children are cleared, and
	        // onLoadScene supplies a new SceneGroup scene with its overlay.
	        this.mEngine.runOnUpdateThread(new Runnable() {
	             @Override
	             public void run() {
	            	 mScene.clearEntityModifiers();
	            	 mScene.detachChildren();
	            	 mScene.reset();
	            	 mEngine.setScene(onLoadScene());
	             }
	        });
			// Cleared at once even though the rebuild is still queued, so the next resume does not
			// queue it again.
			this.mSettingsChanged = false;
		} else {
			// With no rebuild, the existing scene instead speeds up from near standstill.
			sceneSpeedUp();
		}
		this.mEngine.start();
		this.mEngine.onResume(); 
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if(fpsCounter!=null)this.mEngine.unregisterUpdateHandler(fpsCounter);
		this.getEngine().getScene().clearUpdateHandlers();
		// After rotation the display reports swapped width and height, so a new camera and a new
		// scene are built at the new size.
		mCamera = new Camera(0, 0, display.getWidth(), display.getHeight());
		this.getEngine().setCamera(mCamera);
	     this.mEngine.runOnUpdateThread(new Runnable() {
             @Override
             public void run() {
            	 mScene.clearEntityModifiers();
            	 mScene.detachChildren();
            	 mScene.reset();
            	 mEngine.setScene(onLoadScene());
             }
		});
	}
	/**
	 * Sets the scene speed to 0.02, then adds 0.01 on each tick of a timer with a period of 2/800
	 * = 0.0025 s; from 0.02 it reaches 1 after about 98 ticks. The timer runs on a helper entity
	 * that detaches itself when its 2-unit DelayModifier ends, and that stops the ticks.
	 */
	public void sceneSpeedUp () {
		final Entity entity = new Entity();
		
		SequenceEntityModifier eModDelay = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					final IModifier<IEntity> pEntityModifier, IEntity pEntity) {        
			}
			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				mEngine.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						entity.detachSelf();
					}
				});
			}
		},
		new DelayModifier(2));
		entity.registerEntityModifier(eModDelay);
		mScene.attachChild(entity);
		
		// Gradually ramp the scene speed back up to normal
		secPassed=0.02f;
		mScene.setSpeed(secPassed);
		TimerHandler mTimerHandler = new TimerHandler((float)2/800, true, new ITimerCallback() {
	
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Float steps of 0.01 can overshoot 1 a little, so the final speed is set to
				// exactly 1.
				if (secPassed<1){
					secPassed+=0.01f;
					mScene.setSpeed(secPassed);
				} else {
					mScene.setSpeed(1);
				}
			}
		});
		
		entity.registerUpdateHandler(mTimerHandler);
	}

}

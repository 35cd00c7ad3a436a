/*
 * Builds one tappable star from three stacked sprites: a glow sprite that owns position, scale,
 * rotation and touch, with base and border sprites attached to it as children in attachToScene.
 * Colors come from getRandomColorNumber, which picks an index among the enabled entries of the
 * preference list while avoiding repeats, and getColorFromList, which maps that index to an RGB
 * triple. Three paths animate the star: a touch on the glow, an optional repeating timer calling
 * autoBlink, and groupBlink called from outside. Each path clears the glow and base modifiers
 * before registering fresh scale and rotation sequences, and the touch and group paths also
 * register a color sequence. The newStar color fields and colorNumber are shared by all three
 * paths.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import com.lorbevex.livewallpaper.faraway.mmarine.FarAwayWallpaperService;
import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import ru.lorbevex.tmwengine.engine.handler.timer.ITimerCallback;
import ru.lorbevex.tmwengine.engine.handler.timer.TimerHandler;
import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.modifier.ColorModifier;
import ru.lorbevex.tmwengine.entity.modifier.DelayModifier;
import ru.lorbevex.tmwengine.entity.modifier.RotationModifier;
import ru.lorbevex.tmwengine.entity.modifier.ScaleModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.input.touch.TouchEvent;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicOut;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseElasticOut;

public class StarObject {
	
	String TAG = "StarObject";
	
	Sprite mSpriteBase;
	/**
	 * The border keeps its 0.9 alpha until setAlpha and its texture color; no color modifier is
	 * registered on it in this class.
	 */
	Sprite mSpriteBorder;
	/**
	 * The glow is the parent sprite: base and border hang under it, so only the glow is
	 * positioned, touched and rotated directly.
	 */
	Sprite mSpriteGlow;
	
    EaseCubicOut easeCubicOut;
    EaseElasticOut easeElasticOut;
    
    Random randomSrc;
    
    /**
     * Randomized resting size, and the base value for the scale peaks of every blink.
     */
    float starScale;
    
    /**
     * Number of candidate colors from the last getRandomColorNumber call, exposed by
     * getColorQuantity.
     */
    int colorQuantity;
    /**
     * When true, the next pick may repeat the previous color; it is set by the constructor and
     * groupBlink, and cleared after one pick.
     */
    boolean firstColorSet;
    /**
     * Index of the last picked color, 0 until the first pick; the next pick excludes it unless
     * firstColorSet is true.
     */
    int colorNumber;
    
    /**
     * Target RGB for the next color animation, written by the constructor, the touch handler and
     * groupBlink before they build their modifiers.
     */
    float newStarRedColor;
    float newStarGreenColor;
    float newStarBlueColor;
    
    /**
     * RGB triples in 0..1, indexed 0 to 5 by getColorFromList in the order orange, yellow, blue,
     * purple, white, green.
     */
    float[] orangeColor = new float[] {1f, 0.65f, 0.25f};
    float[] yellowColor = new float[] {1f, 0.85f, 0.35f};
    float[] blueColor = new float[] {0.7f, 0.8f, 1f};
    float[] purpleColor = new float[] {1f, 0.5f, 0.7f};
    float[] whiteColor = new float[] {1f, 1f, 0.9f};
    float[] greenColor = new float[] {0.7f, 1f, 0.7f};
    
    /**
     * Random extra seconds added to the 28 second auto-blink interval: nextInt(100) times
     * nextFloat, so from 0 up to just under 99.
     */
    float xPeriod;

	/**
	 * pX and pY are multiplied by the screen size, so they act as fractions of it; e.g. pX 0.5 on
	 * a 1080 wide screen with a 64 wide base texture puts the glow's left edge at 508.
	 */
	public StarObject(float pX, final float pY, final float pScreenWidth, final float pScreenHeight,
			final TexturesLoader mTextures, float pStarScale) {
		
		// Random source
		randomSrc = new Random();
		firstColorSet = true;
		xPeriod = randomSrc.nextInt(100) * randomSrc.nextFloat();
		
		// Star scale
		starScale = pStarScale;
		
		// Randomize scale
		boolean randScale = true;
		if (randScale) {
			int randScaleValue = randomSrc.nextInt(30); // +0..29%
			// Adds randScaleValue hundredths to the scale: pStarScale 0.5 with a draw of 12 gives
			// (50 + 12) / 100 = 0.62.
			starScale = (pStarScale * 100 + randScaleValue) / 100;
		}

		// Initialization of star sprite object
		mSpriteBase = new Sprite(0, 0, mTextures.getStarTextureRegion(1));
		mSpriteBorder = new Sprite(0, 0, mTextures.getStarTextureRegion(2));
		mSpriteBorder.setAlpha(0.9f);
		mSpriteGlow = new Sprite(pX * pScreenWidth - mSpriteBase.getWidth() / 2,
				pY * pScreenHeight, mTextures.getStarTextureRegion(3)) {
			
    		// Inside this anonymous sprite, this is the glow sprite itself, while the newStar
    		// fields and starScale belong to the enclosing StarObject.
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			
    			// Only a press starts the animation; moves and releases are still consumed by the
    			// true return below.
    			if (pSceneTouchEvent.isActionDown()) {

    				// Get star color
    				float[] currentColor = getColorFromList(getRandomColorNumber(FarAwayWallpaperService.prefStarColorList));
    				newStarRedColor = currentColor[0];
    				newStarGreenColor = currentColor[1];
    				newStarBlueColor = currentColor[2];

    				// Set scale for this object
    				this.setScale(starScale);
    				this.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
	    			
    				// Scale, Rotation and ColorModifier have own separated SequenceEntityModifier
	    			SequenceEntityModifier eModScale = new SequenceEntityModifier(
	    		    		new ScaleModifier(1f, starScale, starScale * 1.5f, starScale, starScale * 1.5f, EaseElasticOut.getInstance()),
	    		    		new ScaleModifier(2f, starScale * 1.5f, starScale, starScale * 1.5f, starScale, EaseElasticOut.getInstance())
	    		    		);
	    			SequenceEntityModifier eModRotation = new SequenceEntityModifier(
							new RotationModifier(3f, 0, 360, EaseCubicOut.getInstance()));
	    			// The color waits 2 seconds, then fades from the glow's current color to the
	    			// new one over 1 second, so it ends when the 3 second scale and rotation
	    			// sequences end.
	    			SequenceEntityModifier eModColor = new SequenceEntityModifier(
	    					new DelayModifier(2f),
							new ColorModifier(1f,
	    								this.getRed(), newStarRedColor,
	    								this.getGreen(), newStarGreenColor,
	    								this.getBlue(), newStarBlueColor));
	    			
	    			// Clear all modifiers
	    			this.clearEntityModifiers();
	    			
	    			// Register modifiers
	    			this.registerEntityModifier(eModScale);
	    			this.registerEntityModifier(eModRotation);
	    			// The same eModColor object is also registered on the base below, after its
	    			// modifiers are cleared, so both sprites head for the same target color.
	    			this.registerEntityModifier(eModColor);
	    			
	    			// Remove previous modifiers
	    			mSpriteBase.clearEntityModifiers();

	    			// Register a new color modifier for base star texture
	    			mSpriteBase.registerEntityModifier(eModColor);
    			}
    			
    			// Returning true reports the touch as handled for every action type.
    			return true;
    		}
    	};

    	// Set auto blink for star
    	if(FarAwayWallpaperService.prefStarAutoBlink) {
        	// Repeating timer that first fires after 28 + xPeriod seconds, e.g. 28 + 50 * 0.4 =
        	// 48; each firing picks a new interval.
        	this.mSpriteGlow.registerUpdateHandler(new TimerHandler(
	    			28 + xPeriod,
	    			true,
	    			new ITimerCallback() {
	    				public void onTimePassed(final TimerHandler pTimerHandler) {
	    					
	    					// Clear previous modifiers
	    					mSpriteGlow.clearEntityModifiers();
	    					
	    					// Remove previous modifiers
	    					mSpriteBase.clearEntityModifiers();
	    					
	    					// autoBlink only registers modifiers, so the clearing above keeps old
	    					// blink sequences from stacking with new ones.
	    					autoBlink(mSpriteGlow);
	    					
	    					// Random source
	    					Random randomBlinkSrc = new Random();
	    					xPeriod = randomBlinkSrc.nextInt(100) * randomBlinkSrc.nextFloat();
	    					// The new xPeriod overwrites the shared field, and the next interval
	    					// lies between 28 and just under 127 seconds.
	    					pTimerHandler.setTimerSeconds(28 + xPeriod);
	    				}
	    			}));
        }

        // Set scale center
        this.mSpriteGlow.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
        
        // Set scale for base object
        this.mSpriteGlow.setScale(starScale);
        
        // Randomize rotation
        boolean randRotation = true;
		if (randRotation) {
			int rotationValue = randomSrc.nextInt(90); // 0-89 degrees
			this.mSpriteGlow.setRotation(rotationValue);
		}
		
		// Init star color
		float[] currentColor = getColorFromList(getRandomColorNumber(FarAwayWallpaperService.prefStarColorList));
		newStarRedColor = currentColor[0];
		newStarGreenColor = currentColor[1];
		newStarBlueColor = currentColor[2];
		
		// Register base star texture color
		this.mSpriteBase.setColor(newStarRedColor, newStarGreenColor, newStarBlueColor);

		// Register glowed star texture color
		this.mSpriteGlow.setColor(newStarRedColor, newStarGreenColor, newStarBlueColor);
        
	}
	
	/**
	 * Sets firstColorSet first so the new color may be any enabled one, including the current one.
	 * The peak scale is starScale times a random factor in [1, 1.5), e.g. 0.6 * 1.2 = 0.72,
	 * reached in 1 second and released over 2, with a 3 second full turn. Unlike the touch path,
	 * the color fade starts at once and lasts 1 second.
	 */
	public void groupBlink() {

		// Set firstColorSet flag true after last blink operation
		firstColorSet = true;
		
		// Get star color
		float[] currentColor = getColorFromList(getRandomColorNumber(FarAwayWallpaperService.prefStarColorList));
		newStarRedColor = currentColor[0];
		newStarGreenColor = currentColor[1];
		newStarBlueColor = currentColor[2];
				
		float randomScale = 1f + randomSrc.nextFloat() / 2;
		
		mSpriteGlow.setScale(starScale); 
		mSpriteGlow.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
		
		// Scale, Rotation and ColorModifier have own separated SequenceEntityModifier
		SequenceEntityModifier eModScale = new SequenceEntityModifier(
	    		new ScaleModifier(1f, starScale, starScale * randomScale, starScale, starScale * randomScale, EaseElasticOut.getInstance()),
	    		new ScaleModifier(2f, starScale * randomScale, starScale, starScale * randomScale, starScale, EaseElasticOut.getInstance())
	    		);
		SequenceEntityModifier eModRotation = new SequenceEntityModifier(
				new RotationModifier(3f, 0, 360, EaseCubicOut.getInstance()));
		SequenceEntityModifier eModColor = new SequenceEntityModifier(
				new ColorModifier(1f,
						mSpriteGlow.getRed(), newStarRedColor,
						mSpriteGlow.getGreen(), newStarGreenColor,
						mSpriteGlow.getBlue(), newStarBlueColor));

		// Clear all modifiers
		mSpriteGlow.clearEntityModifiers();
		mSpriteBase.clearEntityModifiers();
		
		// Register modifiers
		mSpriteGlow.registerEntityModifier(eModScale);
		mSpriteGlow.registerEntityModifier(eModRotation);
		mSpriteGlow.registerEntityModifier(eModColor);
		
		// Register base texture color modifier
		mSpriteBase.registerEntityModifier(eModColor);
	}
	
	/**
	 * Registers a quick pop to 1.3 times starScale in 0.2 seconds and back over 1 second, plus a
	 * half turn lasting 3 to 6 whole seconds from nextInt(4) + 3. It does not clear existing
	 * modifiers, so callers clear first. The scale center always comes from the glow's size,
	 * whatever entity is passed.
	 */
	public void autoBlink(Entity entity) {
		
		// Resetting to starScale makes each pop start from the resting size even if an earlier
		// animation was cut off.
		entity.setScale(starScale);
		entity.setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
		
		SequenceEntityModifier eModScale = new SequenceEntityModifier(
				new ScaleModifier(0.2f, starScale, starScale * 1.3f, starScale, starScale * 1.3f, EaseElasticOut.getInstance()),
				new ScaleModifier(1f, starScale * 1.3f, starScale, starScale * 1.3f, starScale, EaseElasticOut.getInstance())
	            );
	    SequenceEntityModifier eModRotation = new SequenceEntityModifier(
	    			new RotationModifier(randomSrc.nextInt(4)+3, 0, 180, EaseCubicOut.getInstance()));
		
		entity.registerEntityModifier(eModScale);
		entity.registerEntityModifier(eModRotation);
	}
		
	/**
	 * Only the glow goes into the scene and is registered for touches; base and border become its
	 * children, so they follow its position, rotation and scale.
	 */
	public void attachToScene(Scene pScene) {
        
		pScene.attachChild(mSpriteGlow);
		pScene.registerTouchArea(mSpriteGlow);
		mSpriteGlow.attachChild(mSpriteBase);
		mSpriteGlow.attachChild(mSpriteBorder);
	}
	
	/**
	 * Returns an index into the color list and stores it in colorNumber. After the first pick, it
	 * draws uniformly among the enabled colors other than the previous one, unless only one color
	 * is enabled. With none enabled it returns 4, white. Example: enabled indices 0, 2 and 4 with
	 * a previous pick of 2 leave the candidates [0, 4], and nextInt(2) chooses between them.
	 */
	public int getRandomColorNumber(boolean[] starColorList) {
		
		// Get enabled colors list
		colorQuantity = 0;
		// The count also sizes the candidate array and bounds the random index below.
		for(int i = 0; i < starColorList.length; ++i) {
			
			if(starColorList[i]) {
				colorQuantity++;
			}
		}
		
		int[] colorListArray;
		
		if(colorQuantity > 0) {
			
			if(firstColorSet) { // After group set last colour was action colour
				
				// Creating colorListArray for first color set
				colorListArray = new int[colorQuantity];
				int n = 0;
				for(int i = 0; i < starColorList.length; ++i) {
					
					if(starColorList[i]) {
						colorListArray[n] = i;
						n++;
					}
				}
				
				// Cleared so that later picks exclude the previous color.
				firstColorSet = false;
				
			} else { // After blinking or touching stars
				
				// Checking enabled colors quantity
				if(colorQuantity > 1) { // There are more than one color to random
				
					// colorQuantity now counts only the candidates left after excluding the
					// previous color, when that color is still enabled: the settings may switch
					// it off before the stars are rebuilt. getColorQuantity reports this reduced
					// count after such a pick.
					if(starColorList[colorNumber]) colorQuantity--;
					colorListArray = new int[colorQuantity];
				
					// Creating colorListArray for colors to choose from
					int n = 0;
					for(int i = 0; i < starColorList.length; ++i) {
						
						// Creating array without previous colour (selected at last time)
						if(starColorList[i]) {
							// If the previous color is disabled it matches no enabled index, so
							// every enabled color fills the array, matching the count that was not
							// decremented.
							if(i != colorNumber) {
								colorListArray[n] = i;
								n++;
							}
						}
					}
					
				} else { // Only one color enabled, we have to choose it
					
					// colorQuantity is 1 here, so the single slot holds the only enabled index,
					// nextInt(1) below picks it, and the same color repeats.
					colorListArray = new int[1];
					for(int i = 0; i < starColorList.length; ++i) {
							
						if(starColorList[i]) {
							colorListArray[0] = i;
						}
					}
				}
			}
			
			// Random source		
			Random randomSrcColor = new Random();
			// The drawn index is below colorQuantity, which equals the number of filled slots in
			// every branch above.
			colorNumber = colorListArray[randomSrcColor.nextInt(colorQuantity)];
			
		} else { // All colors was disabled, forced choice of the white colour
			
			colorNumber = 4;
		}
		
		return colorNumber;
	}
	
	/**
	 * Maps indices 0 to 5 to the color arrays, and any other index falls back to white. The arrays
	 * themselves are returned and callers here only read them.
	 */
	private float[] getColorFromList(int colorNumber) {
		
		float[] color = whiteColor;
		
		if(colorNumber == 0) {
			color = orangeColor;
			
		} else if(colorNumber == 1) {
			color = yellowColor;
			
		} else if(colorNumber == 2) {
			color = blueColor;
			
		} else if(colorNumber == 3) {
			color = purpleColor;
			
		} else if(colorNumber == 4) {
			color = whiteColor;
			
		} else if(colorNumber == 5) {
			color = greenColor;
		}
		
		return color;
	}
	
    /**
     * Random tint unrelated to the color list: each base component is a nextFloat in [0, 1) plus
     * 0.2, and each glow component is the same value plus 0.3. Values therefore run up to just
     * under 1.3, and the glow is 0.1 higher on every channel.
     */
    public void setRandomColor() {
    	Random randomSrcColor = new Random();
    	float rColor = randomSrcColor.nextFloat();
    	float gColor = randomSrcColor.nextFloat();
    	float bColor = randomSrcColor.nextFloat();
    	
    	this.mSpriteBase.setColor(rColor + 0.2f, gColor + 0.2f, bColor + 0.2f);
    	this.mSpriteGlow.setColor(rColor + 0.3f, gColor + 0.3f, bColor + 0.3f);
    }
    
    public void overrideTexture(TextureRegion mTextureRegion, Scene mScene) {
    	// The old position is captured so the replacement glow appears where the old one was.
    	float mx = mSpriteGlow.getX();
		float my = mSpriteGlow.getY();
		
		mScene.unregisterTouchArea(mSpriteGlow);
		mSpriteGlow.detachSelf();
		// The new glow sprite has no children, modifiers or scale, and is not registered as a
		// touch area; the old one no longer is either.
		mSpriteGlow = new Sprite(mx, my, mTextureRegion);
		
		mScene.attachChild(mSpriteGlow);
    }
	
    public int getColorQuantity() {
    	return colorQuantity;
    }
    
    public int getColorNumber() {
    	return colorNumber;
    }
    
	/**
	 * Switches all three sprites to additive blending (source alpha, one) and fades them, keeping
	 * the glow 0.3 lower; e.g. pAlpha 0.8 gives 0.8 for base and border and 0.5 for the glow.
	 */
	public void setAlpha(float pAlpha) {
		
		this.mSpriteBase.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.mSpriteBorder.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.mSpriteGlow.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		
		this.mSpriteBase.setAlpha(pAlpha);
		this.mSpriteBorder.setAlpha(pAlpha);
		this.mSpriteGlow.setAlpha(pAlpha - 0.3f);
	}
	
	public void setRotation(float rotation) {
		this.mSpriteGlow.setRotation(rotation);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue) {
		this.mSpriteGlow.setColor(pRed, pGreen, pBlue);
	}

	/**
	 * Uses the constructor's fractions-of-camera convention but does not subtract half the base
	 * width, e.g. 0.5 on a 1080 wide camera puts the left edge at 540.
	 */
	public void setPosition(float pX, float pY, float cameraWidth, float cameraHeight) {
		this.mSpriteGlow.setPosition(pX * cameraWidth, pY * cameraHeight);
	}
	
	public float getPositionX() {
		return this.mSpriteGlow.getX();
	}
	
	public float getPositionY() {
		return this.mSpriteGlow.getY();
	}
	
	public float getRotation() {
		return this.mSpriteGlow.getRotation();
	}
	
	/**
	 * Every size getter reads the glow sprite, and autoBlink and groupBlink derive their scale
	 * center from these values.
	 */
	public float getWidth() {
		return this.mSpriteGlow.getWidth();
	}
	
	public float getBaseWidth() {
		return this.mSpriteGlow.getBaseWidth();
	}
	
	public float getHeight() {
		return this.mSpriteGlow.getHeight();
	}
	
	public float getBaseHeight() {
		return this.mSpriteGlow.getBaseHeight();
	}
}

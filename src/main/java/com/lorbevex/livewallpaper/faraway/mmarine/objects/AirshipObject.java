/*
 * Drives one airship sprite that crosses the screen back and forth, with a mask sprite attached as
 * a child so both move, sway and scale together. The constructor starts a first crossing at once
 * and registers a repeating timer. On each tick the moveLeftToRight flag picks the next direction,
 * and each animate method flips that flag, so crossings alternate, each at a fresh random height.
 * The remaining methods forward tint, scale and position calls to the sprites or read back the
 * main sprite's geometry.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import java.util.Random;

import ru.lorbevex.tmwengine.engine.handler.timer.ITimerCallback;
import ru.lorbevex.tmwengine.engine.handler.timer.TimerHandler;
import ru.lorbevex.tmwengine.entity.modifier.LoopEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.MoveXModifier;
import ru.lorbevex.tmwengine.entity.modifier.RotationModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicInOut;

public class AirshipObject {
	
	Sprite mSprite;
	Sprite mSpriteMask;
	boolean moveLeftToRight = true;
	String TAG = "AirshipObject";
	Random randomSrc = new Random();
	float mScreenWidth, mScreenHeight;
	/**
	 * Seconds between timer ticks, an integer from 60 to 89 fixed per instance; since it is at
	 * least 60, the 50 s and 40 s crossings finish before the next tick replaces them.
	 */
	float xPeriod = randomSrc.nextInt(30) + 60;
	
	public AirshipObject(float pScreenWidth, float pScreenHeight, final TexturesLoader mTextures) {
		
		mScreenWidth = pScreenWidth;
		mScreenHeight = pScreenHeight;
		// Starts 30% of the width left of the screen; the y fraction (nextInt(40)+3)/100 ranges
		// from 0.03 to 0.42, for example 17 gives 0.20, which on a 1920-pixel-tall screen is y
		// 384.
		mSprite = new Sprite(
				-pScreenWidth*0.3f,
				(float) (randomSrc.nextInt(40) + 3)/100*mScreenHeight,
				mTextures.getAerostatTextureRegion(1));
		
		mSpriteMask = new Sprite(0, 0, mTextures.getAerostatTextureRegion(2));
		
		// Each tick reads moveLeftToRight and starts the crossing in that direction with a new
		// random height fraction; the animate method it calls then flips the flag for the next
		// tick.
		mSprite.registerUpdateHandler(new TimerHandler(xPeriod, true, new ITimerCallback() 
        {
                  public void onTimePassed(final TimerHandler pTimerHandler) 
                  {
                		  if (moveLeftToRight) {
                			  animateLeftToRight((float) (randomSrc.nextInt(40) + 3)/100);
                		  } else {
                			  animateRightToLeft((float) (randomSrc.nextInt(40) + 3)/100);
                			  }
					  
                  }
        }));
		
		mSprite.attachChild(mSpriteMask);

		// Scaling happens around the point at half the texture width and full texture height, so
		// setScale keeps that point fixed.
		mSprite.setScaleCenter(mTextures.getAerostatTextureRegion(1).getWidth()/2, mTextures.getAerostatTextureRegion(1).getHeight());

		// The first crossing starts immediately instead of after a full xPeriod; it leaves
		// moveLeftToRight false, so the first timer tick runs animateRightToLeft.
		animateLeftToRight((float) (randomSrc.nextInt(40) + 3)/100);
	}
	
    public void attachToScene(Scene pScene) {
		pScene.attachChild(mSprite);
		pScene.registerTouchArea(mSprite);
    }
    
    /**
     * pY is a fraction of the screen height; the move runs over 50 s from 0.3 widths left of the
     * screen to 0.3 widths past the right edge, on a 1080-wide screen from -324 to 1404.
     */
    public void animateLeftToRight(float pY) {
        
    	mSprite.setPosition(mScreenWidth*1.3f, mScreenHeight*pY);

        SequenceEntityModifier eModMove = new SequenceEntityModifier(
				new MoveXModifier(50f, mScreenWidth*-0.3f, mScreenWidth*1.3f)
				);

        // Endless sway, 2 s eased from -2 to 2 degrees and 2 s back, so one full rock takes 4 s.
        LoopEntityModifier eModWave = new LoopEntityModifier(
        		new SequenceEntityModifier(
				new RotationModifier(2f, -2f, 2f, EaseCubicInOut.getInstance()),  
				new RotationModifier(2f, 2f, -2f,EaseCubicInOut.getInstance())
				)
				);
		
		// The sway loop never ends by itself, so old modifiers are cleared first; otherwise each
		// crossing would stack another rotation loop and another move.
		mSprite.clearEntityModifiers();
		mSprite.registerEntityModifier(eModMove);
		mSprite.registerEntityModifier(eModWave);
		moveLeftToRight = false;
    }
    
    /**
     * Same steps as animateLeftToRight, but the move runs from 1.3 widths back to -0.3 widths over
     * 40 s and the flag is set back to true.
     */
    public void animateRightToLeft(float pY) {
        
    	mSprite.setPosition(mScreenWidth*-0.3f, mScreenHeight*pY);

        SequenceEntityModifier eModMove = new SequenceEntityModifier(
				new MoveXModifier(40f, mScreenWidth*1.3f, mScreenWidth*-0.3f)
				);

        LoopEntityModifier eModWave = new LoopEntityModifier(
        		new SequenceEntityModifier(
				new RotationModifier(2f, -2f, 2f, EaseCubicInOut.getInstance()),  
				new RotationModifier(2f, 2f, -2f,EaseCubicInOut.getInstance())
				)
				);
		
		mSprite.clearEntityModifiers();
		mSprite.registerEntityModifier(eModMove);
		mSprite.registerEntityModifier(eModWave);
		moveLeftToRight = true;
    }
    
    @Deprecated
    public void correctSpritePosition(float correctionX, float correctionY) {
    	mSprite.setPosition(mSprite.getX() * correctionX, mSprite.getY() * correctionY);
    }
    
    /**
     * Builds a new main sprite at the current x and y with the given texture, then swaps it in for
     * the old one both among the scene's children and among its touch areas.
     */
    public void overrideTexture(TextureRegion mTextureRegion, Scene mScene) {
    	float xPosition = mSprite.getX();
    	float yPosition = mSprite.getY();
    	mScene.unregisterTouchArea(mSprite);
    	mSprite.detachSelf();
    	mSprite = new Sprite(xPosition, yPosition, mTextureRegion);
    	mScene.attachChild(mSprite);
    	mScene.registerTouchArea(mSprite);
    }
    
    public void setScale(float pScale) {
    	mSprite.setScale(pScale);
    }
    
    public void setRotation(float rotation) {
		mSprite.setRotation(rotation);
	}
    
	public void setColor(float pRed, float pGreen, float pBlue) {
		mSprite.setColor(pRed, pGreen, pBlue);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mSprite.setColor(pRed, pGreen, pBlue, pAlpha);
	}
	
	/**
	 * Tints the attached mask sprite on its own, apart from setColor on the main sprite.
	 */
	public void setMaskColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mSpriteMask.setColor(pRed, pGreen, pBlue, pAlpha);
	}
	
    /**
     * A y set here holds during a crossing, since the move modifier changes only x.
     */
    public void setPosition(float pY) {
        	mSprite.setPosition(mSprite.getX(), pY);
    }
    public float getPositionX() {
            return mSprite.getX();
    }
    public float getPositionY() {
            return mSprite.getY();
    }
    public float getRotation() {
        return mSprite.getRotation();
    }
    public float getWidth() {
        return mSprite.getWidth();
    }
    public float getBaseWidth() {
        return mSprite.getBaseWidth();
    }
    public float getHeight() {
        return mSprite.getHeight();
    }
    public float getBaseHeight() {
        return mSprite.getBaseHeight();
    }
}

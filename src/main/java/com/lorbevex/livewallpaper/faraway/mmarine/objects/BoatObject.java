/*
 * Drives a boat sprite that crosses the screen from left to right while rocking, once per random
 * timer period. The sprite waits at its off-screen start until the first tick, and each tick
 * restarts the crossing and the rocking loop. The other methods forward scene attachment, texture
 * swap, tint, scale and position calls to the single sprite or read its geometry.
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

public class BoatObject {
	
	Sprite mSprite;
	String TAG = "BoatObject";
	Random randomSrc = new Random();
	/**
	 * Seconds between crossings, an integer from 30 to 59; the minimum equals the 30 s crossing,
	 * so a crossing ends at or before the tick that restarts it.
	 */
	float xPeriod = randomSrc.nextInt(30) + 30;
	
	/**
	 * pY is used as an absolute y coordinate, and the sprite starts 30% of the screen width left
	 * of the edge, which is where each crossing begins.
	 */
	public BoatObject(final float pY, final float pScreenWidth, final float pScreenHeight, TexturesLoader mTextures) {
		
		mSprite = new Sprite(
				-pScreenWidth*0.3f, 
				pY,
				mTextures.getBoatTextureRegion());
		
		mSprite.registerUpdateHandler(new TimerHandler(xPeriod, true, new ITimerCallback() 
        {
                  public void onTimePassed(final TimerHandler pTimerHandler) 
                  {
                        // Each tick restarts the crossing from -0.3 to 1.3 widths over 30 s; on a
                        // 1000-pixel-wide screen that is -300 to 1300, about 53 pixels per second.
                        final SequenceEntityModifier eModMove = new SequenceEntityModifier(
        						new MoveXModifier(30f, pScreenWidth*-0.3f, pScreenWidth*1.3f)
        						);

        				// Rocking loop of 1.5 s from -8 to 10 degrees and 1.5 s back, so the boat
        				// leans further one way than the other.
        				final LoopEntityModifier eModWave = new LoopEntityModifier(
        				        		new SequenceEntityModifier(
        				        				new RotationModifier(1.5f, -8f, 10f, EaseCubicInOut.getInstance()),  
        				        				new RotationModifier(1.5f, 10f, -8f, EaseCubicInOut.getInstance())
        				        				)
        						);
        				
        				// Clearing first keeps the never-ending rocking loops of earlier ticks
        				// from stacking with the new one.
        				mSprite.clearEntityModifiers();
        				mSprite.registerEntityModifier(eModMove);
        				mSprite.registerEntityModifier(eModWave);
                  }
        }));

		// Scaling happens around half the width and the full height of the texture, so setScale
		// keeps that point fixed.
		mSprite.setScaleCenter(mTextures.getBoatTextureRegion().getWidth()/2, mTextures.getBoatTextureRegion().getHeight());
	}
	
    public void attachToScene(Scene pScene) {
		pScene.attachChild(mSprite);
		pScene.registerTouchArea(mSprite);
    }
    
    @Deprecated
    public void correctSpritePosition(float correctionX, float correctionY) {
    	mSprite.setPosition(mSprite.getX() * correctionX, mSprite.getY() * correctionY);
    }
    
    /**
     * Keeps the old position but builds a fresh sprite, swapping it in both the scene's children
     * and its touch areas.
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

/*
 * Moves one cloud sprite from right to left across the screen on a repeating timer. The sprite
 * starts 20% of the width past the right edge and stays there until the first tick. Each tick
 * clears its modifiers and starts a new 20 s drift. Unlike the other scene objects, it is attached
 * without a touch area.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import java.util.Random;

import ru.lorbevex.tmwengine.engine.handler.timer.ITimerCallback;
import ru.lorbevex.tmwengine.engine.handler.timer.TimerHandler;
import ru.lorbevex.tmwengine.entity.modifier.MoveXModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicOut;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseElasticOut;

public class CloudObject {
	
	Sprite mSprite;
	EaseCubicOut easeCubicOut;
	EaseElasticOut easeElasticOut;
	String TAG = "CloudObject";
	Random randomSrc = new Random();
	/**
	 * A random fraction in [20, 40) seconds, for example 27 + 0.42 = 27.42, so each 20 s drift
	 * ends before the next one starts.
	 */
	float xPeriod = 20 + randomSrc.nextInt(20) + randomSrc.nextFloat();
	
	public CloudObject(final float pY, final float pScreenWidth, final float pScreenHeight, TexturesLoader mTextures) {
		
		// pY is an absolute y; x starts at 1.2 screen widths, the same point every drift starts
		// from, so the first drift begins without a jump.
		mSprite = new Sprite(
				pScreenWidth*1.2f, 
				pY,
				mTextures.getCloudTextureRegion());
		mSprite.registerUpdateHandler(new TimerHandler(xPeriod, true, new ITimerCallback() 
        {
                  public void onTimePassed(final TimerHandler pTimerHandler) 
                  {
					// Drift from 1.2 to -0.2 widths over 20 s; on a 1000-pixel-wide screen that is
					// 1200 to -200, 70 pixels per second.
					SequenceEntityModifier eModMove = new SequenceEntityModifier(
							new MoveXModifier(20f, pScreenWidth*1.2f, pScreenWidth*-0.2f)
							);

					// Clearing first removes any earlier drift, so only one move modifier acts on
					// the sprite.
					mSprite.clearEntityModifiers();
					mSprite.registerEntityModifier(eModMove);
                  }
        }));
}

    public void attachToScene(Scene pScene) {
        pScene.attachChild(mSprite);
    }
    
	public void setRotation(float rotation) {
		mSprite.setRotation(rotation);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue) {
		mSprite.setColor(pRed, pGreen, pBlue);
	}
	
    /**
     * pX and pY are fractions of the camera size, so 0.5 and 0.25 on an 800 by 480 camera give
     * (400, 120).
     */
    public void setPosition(float pX, float pY, float cameraWidth, float cameraHeight) {
    	mSprite.setPosition(pX*cameraWidth, pY*cameraHeight);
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

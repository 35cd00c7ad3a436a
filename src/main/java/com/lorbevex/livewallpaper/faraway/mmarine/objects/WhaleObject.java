/*
 * Runs a whale that crosses the screen now and then: an animated sprite waits off screen to the
 * right, and a repeating timer starts each pass. Every firing clears the sprite's modifiers and
 * registers a 60 second move from 1.3 to -0.3 screen widths. It also registers an endless rocking
 * between -2 and 2 degrees, 3 seconds per cycle. The remaining methods pass scale, rotation, color
 * and vertical position through to the sprite.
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
import ru.lorbevex.tmwengine.entity.sprite.AnimatedSprite;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicInOut;

public class WhaleObject {
	
	String TAG = "WhaleObject";
	
	float xPeriod;
	
    Random randomSrc;

	AnimatedSprite mSprite;

    public WhaleObject(final float pY, final float pScreenWidth, final float pScreenHeight,
            final TexturesLoader mTextures) {
    	
    	randomSrc = new Random();
    	// Timer interval in whole seconds from 90 to 139, fixed for this whale and longer than the
    	// 60 second swim, so a pass ends before the next one starts.
    	xPeriod = randomSrc.nextInt(50) + 90;
    	
    	// Starts at 1.3 screen widths, past the right edge, which is the same x every pass begins
    	// from.
    	mSprite = new AnimatedSprite(1.3f * pScreenWidth, pY, mTextures.getWhaleTextureRegion());
    	
    	mSprite.registerUpdateHandler(new TimerHandler(
    			xPeriod,
    			true, new ITimerCallback() {
    				
    				public void onTimePassed(final TimerHandler pTimerHandler) {
    					
    					SequenceEntityModifier eModMove = new SequenceEntityModifier(
    							new MoveXModifier(60f, 1.3f * pScreenWidth, -0.3f * pScreenWidth));
    					LoopEntityModifier eModWave = new LoopEntityModifier(
    							new SequenceEntityModifier(
    									new RotationModifier(1.5f, -2f, 2f, EaseCubicInOut.getInstance()),
    									new RotationModifier(1.5f,  2f, -2f, EaseCubicInOut.getInstance())));
    					
    					// Clearing first removes the previous pass's endless rocking, which would
    					// otherwise stack with the new one.
    					mSprite.clearEntityModifiers();
    					
    					mSprite.registerEntityModifier(eModMove);
    					mSprite.registerEntityModifier(eModWave);
    				}
    			}));
    	
    	mSprite.animate(100L);
    	
    	// The scale pivot is the bottom center, measured from one whale tile.
    	mSprite.setScaleCenter(mTextures.getWhaleTextureRegion().getTileWidth() / 2, mTextures.getWhaleTextureRegion().getTileHeight());
    }
    
	public void attachToScene(Scene pScene) {
		pScene.attachChild(mSprite);
	}
	
	/**
	 * Scaling happens about the bottom-center pivot set in the constructor.
	 */
	public void setScale(float pScale) {
		this.mSprite.setScale(pScale);
	}
	
	public void setRotation(float rotation) {
		this.mSprite.setRotation(rotation);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue) {
		this.mSprite.setColor(pRed, pGreen, pBlue);
	}

	public void setY(float pY) {
		this.mSprite.setY(pY);
	}

	public float getPositionX() {
		return this.mSprite.getX();
	}

	public float getPositionY() {
		return this.mSprite.getY();
	}

	public float getRotation() {
		return this.mSprite.getRotation();
	}

	public float getWidth() {
		return this.mSprite.getWidth();
	}

	public float getBaseWidth() {
		return this.mSprite.getBaseWidth();
	}

	public float getHeight() {
		return this.mSprite.getHeight();
	}

	public float getBaseHeight() {
		return this.mSprite.getBaseHeight();
	}
	
}

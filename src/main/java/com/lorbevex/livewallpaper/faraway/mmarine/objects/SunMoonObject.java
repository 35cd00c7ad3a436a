/*
 * Wraps a single sprite that shows the moon when dayTimeCode is 3 and the sun for any other code.
 * The sun gets two endless modifiers: a full turn every 86 seconds and a scale pulse between
 * spriteScale and 1.1 times it over 8 seconds. The moon only gets the fixed scale. The remaining
 * methods pass position, color, scale and rotation through to that sprite, and overrideTexture
 * swaps it for a plain one in the same place.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import ru.lorbevex.tmwengine.entity.modifier.LoopEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.RotationModifier;
import ru.lorbevex.tmwengine.entity.modifier.ScaleModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicInOut;

public class SunMoonObject {
	
	Sprite mSprite;
	
    EaseCubicInOut cubicInOut;
    
    float spriteScale;

	public SunMoonObject(float pX, float pY, TexturesLoader mTextures, int dayTimeCode, float pScale) {
		
		spriteScale = pScale;
		
		if(dayTimeCode == 3) { //Night
		
			// pX and pY are the center, and half the texture width is subtracted on both axes, so
			// a 128 wide moon at (400, 300) gets its corner at (336, 236).
			mSprite = new Sprite(pX - mTextures.getMoonTextureRegion().getWidth() / 2,
					pY - mTextures.getMoonTextureRegion().getWidth() / 2,
					mTextures.getMoonTextureRegion());
			
			mSprite.setScale(spriteScale);
			
		} else { // Sun
			
			mSprite = new Sprite(pX - mTextures.getSunTextureRegion().getWidth() / 2,
					pY - mTextures.getSunTextureRegion().getWidth() / 2,
					mTextures.getSunTextureRegion());
			
			// The scale pivot is the center, so the pulse grows evenly around the sun.
			mSprite.setScaleCenter(mSprite.getWidth() / 2, mSprite.getHeight() / 2);
			
			LoopEntityModifier rotationEntityModifier = new LoopEntityModifier(
					new SequenceEntityModifier(
							new RotationModifier(86f, 0, 360)));
			
			// 4 seconds up to 1.1 times and 4 seconds back, eased at both ends; e.g. a scale of
			// 0.8 pulses between 0.8 and 0.88.
			LoopEntityModifier scaleEntityModifier = new LoopEntityModifier(
					new SequenceEntityModifier(
							new ScaleModifier(4f, spriteScale, spriteScale * 1.1f, spriteScale, spriteScale * 1.1f, EaseCubicInOut.getInstance()),
							new ScaleModifier(4f, spriteScale * 1.1f, spriteScale, spriteScale * 1.1f, spriteScale, EaseCubicInOut.getInstance())));

			mSprite.registerEntityModifier(rotationEntityModifier);
			mSprite.registerEntityModifier(scaleEntityModifier);
		} 
		
		// Puts the rotation pivot at the sprite's center, then applies a -5 degree tilt to both
		// sun and moon.
		mSprite.setRotationCenter(this.getBaseWidth() / 2, this.getBaseHeight() / 2);
        
        // Set rotation
		mSprite.setRotation(-5f);
	}
	
	public void attachToScene(Scene pScene) {
		pScene.attachChild(mSprite);
	}
	
	public Sprite getSprite() {
		return mSprite;
	}
	
    public void overrideTexture(TextureRegion mTextureRegion, Scene mScene) {
    	float mx = mSprite.getX();
		float my = mSprite.getY();
		
		mSprite.detachSelf();
		// The replacement has default scale, rotation and pivots and no modifiers, so the sun's
		// spin and pulse do not carry over.
		mSprite = new Sprite(mx, my, mTextureRegion);
		
		mScene.attachChild(mSprite);
    }

	public void setRotation(float rotation) {
		this.mSprite.setRotation(rotation);
	}
	
	public void setScale(float scale) {
		this.mSprite.setScale(scale);
	}
		
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		this.mSprite.setColor(pRed, pGreen, pBlue, pAlpha);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue) {
		this.mSprite.setColor(pRed, pGreen, pBlue);
	}

	public void setPosition(float pX, float pY) {
		this.mSprite.setPosition(pX, pY);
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
	
	public void correctSpritePosition(float correctionX, float correctionY) {
		// Multiplies the current corner coordinates instead of offsetting them: x 200 with
		// correctionX 1.5 moves to 300.
		this.mSprite.setPosition(this.mSprite.getX() * correctionX, this.mSprite.getY() * correctionY);
	}
}

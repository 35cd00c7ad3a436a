/*
 * Builds a bonfire from a base sprite with two children, a mask sprite at its origin and a
 * translucent looping fire animation. The caller attaches the base to any entity. Tint, scale,
 * rotation and position calls all act on the base, so the children follow its transform.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import android.opengl.GLES20;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.sprite.AnimatedSprite;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;

public class BonfireObject {
	
	Sprite mSpriteMain;
	Sprite mSpriteMainMask;
	AnimatedSprite mAnimSprite;
	AnimatedSprite mAnimSprite2;
	AnimatedSprite mAnimSprite3;
	float globalAlpha;
	
	public BonfireObject(float pX, float pY, TexturesLoader mTextures) {
		
		
		// pX is the horizontal centre: half the texture width is subtracted, so pX 400 with a
		// width of 60 gives x 370.
		mSpriteMain = new Sprite(
				pX - mTextures.getBonfireTextureRegion(false).getWidth()/2,
				pY,
				mTextures.getBonfireTextureRegion(false));
        
        mSpriteMainMask = new Sprite(0, 0, mTextures.getBonfireTextureRegion(true));
        mSpriteMain.attachChild(mSpriteMainMask);
        
        // Offsets are relative to the base and sized from its texture, a quarter of the width
        // across and minus 1.5 heights in y, for example (15, -60) for a 60 by 40 texture.
        mAnimSprite = new AnimatedSprite(
        		mTextures.getBonfireTextureRegion(false).getWidth() * 0.25f, 
        		mTextures.getBonfireTextureRegion(false).getHeight() * -1.5f, 
        		mTextures.getFireAnimationTextureRegion());
        // Standard alpha blending with alpha 0.9 keeps the flame slightly see-through before the
        // frame animation starts with a step of 80L.
        mAnimSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        mAnimSprite.setAlpha(0.9f);
        mAnimSprite.animate(80L);
        mSpriteMain.attachChild(mAnimSprite);
        
        mSpriteMain.setScaleCenter(mTextures.getBonfireTextureRegion(false).getWidth()/2, mTextures.getBonfireTextureRegion(false).getHeight());
	}
	
    public void attachToEntity(Entity entity) {
    	entity.attachChild(mSpriteMain);
    }
    
    public void setRotation(float rotation) {
		mSpriteMain.setRotation(rotation);
	}
    
	/**
	 * Tints the base and records the alpha in globalAlpha; the mask is tinted separately through
	 * setMaskColor.
	 */
	public void setColor(float pRed, float pGreen, float pBlue, float alpha) {
		mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);
		globalAlpha = alpha;
	}
	
	public void setMaskColor(float pRed, float pGreen, float pBlue, float alpha) {
		mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);
	}
	
    public void setPosition(float pX, float pY) {
    	// Subtracts half the sprite's width so pX keeps meaning the centre, as in the constructor.
    	mSpriteMain.setPosition(pX-mSpriteMain.getWidth()/2, pY);
    }
    
    public void setScale(float pScale) {
    	mSpriteMain.setScale(pScale);
    }

    public float getPositionX() {
            return mSpriteMain.getX();
    }
    public float getPositionY() {
            return mSpriteMain.getY();
    }
    public float getRotation() {
        return mSpriteMain.getRotation();
    }
    public float getWidth() {
        return mSpriteMain.getWidth();
    }
    public float getBaseWidth() {
        return mSpriteMain.getBaseWidth();
    }
    public float getHeight() {
        return mSpriteMain.getHeight();
    }
    public float getBaseHeight() {
        return mSpriteMain.getBaseHeight();
    }
    
    /**
     * Scales both coordinates by ratios, for example y 300 with correctionY 0.5 becomes 150.
     */
    public void correctSpritePosition(float correctionX, float correctionY) {
    	mSpriteMain.setPosition(mSpriteMain.getX() * correctionX, mSpriteMain.getY() * correctionY);
    }
}

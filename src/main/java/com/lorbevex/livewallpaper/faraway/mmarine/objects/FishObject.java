/*
 * Wraps one static fish sprite placed by fractions of the camera size, with an optional random
 * tilt. Attaching registers the sprite as a touch area, subclasses can reach it through getSprite,
 * and overrideTexture swaps it in place. The remaining methods forward tint, rotation and position
 * calls or read the sprite's geometry.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import java.util.Random;

import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseElasticIn;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseElasticInOut;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseElasticOut;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseLinear;

public class FishObject {

	    Sprite mSprite;
	    EaseLinear easeLinear;
		EaseElasticInOut easeElasticInOut;
		EaseElasticIn easeElasticIn;
		EaseElasticOut easeElasticOut;

	    public FishObject(final float pX, final float pY, float cameraWidth, float cameraHeight, final TextureRegion mTextureRegion, boolean randomRotation) {

	    	    // Fractions of the camera size, e.g. pX 0.25 on an 800-wide camera gives x 200;
	    	    // the scale centre is the sprite's origin corner, so scaling grows from there.
	    	    mSprite = new Sprite(pX * cameraWidth, pY * cameraHeight, mTextureRegion);
	    		mSprite.setScaleCenter(0, 0);
	    		if (randomRotation) {
	    			// nextInt(90) gives a whole-degree tilt from 0 to 89.
	    			mSprite.setRotation(new Random().nextInt(90));
	    		}

	        }

	        public void attachToScene(Scene pScene) {
	            pScene.attachChild(mSprite);
	            pScene.registerTouchArea(mSprite);
	        }
	        
	        /**
	         * Reads the field each time, so after overrideTexture it returns the replacement
	         * sprite.
	         */
	        protected Sprite getSprite() {
	        	return mSprite;
	        }
	        
	        /**
	         * Keeps the x and y, swapping the old sprite out of the scene's children and touch
	         * areas for a new one with the given texture.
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
	        
	        public void setRotation(float rotation) {
				mSprite.setRotation(rotation);
			}
	        
			public void setColor(float pRed, float pGreen, float pBlue) {
				mSprite.setColor(pRed, pGreen, pBlue);
			}
	        
	        /**
	         * Same fraction convention as the constructor, so the same pX and pY give the same
	         * spot.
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
	        
	        /**
	         * Multiplies the current coordinates by ratios, so x 200 with correctionX 1.5 becomes
	         * 300.
	         */
	        public void correctSpritePosition(float correctionX, float correctionY) {
	        	mSprite.setPosition(mSprite.getX() * correctionX, mSprite.getY() * correctionY);
	        }
}

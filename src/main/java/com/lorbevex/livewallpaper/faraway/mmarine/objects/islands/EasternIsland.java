/*
 * Builds a touchable island from three sprites. A main sprite sits on the scene, and a light
 * overlay and a mask are its children at its origin, so they share its position and scale. Touches
 * only arrive after attachToScene registers the main sprite as a touch area; each touch-down then
 * switches the light between hidden and fully shown.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects.islands;

import android.opengl.GLES20;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.input.touch.TouchEvent;

public class EasternIsland {

	float scaleX = 1.0f;
	float scaleY = 0.95f;
	float globalAlpha;
	
	Sprite mSpriteMain;
	Sprite mSpriteMask;
	Sprite mSpriteLight;
	
	public EasternIsland(float pX, float pY, TexturesLoader mTextures) {
		
		mSpriteLight = new Sprite(0, 0, mTextures.getIsland08PartTextures());
		mSpriteLight.setAlpha(0.0f);
		// Centres the island on pX and lifts it so its bottom edge sits 0.05 texture heights above
		// pY; a 100-high texture puts the top at pY - 105.
		mSpriteMain = new Sprite(pX - mTextures.getIslandsSpriteWidth() / 2, pY - mTextures.getIsland08Textures().getHeight() * 1.05f, mTextures.getIsland08Textures()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                	// Any alpha other than exactly 0 counts as lit and is set back to 0.
                	if(mSpriteLight.getAlpha() == 0.0f) {
                		mSpriteLight.setAlpha(1.0f);
                	}else{
                		mSpriteLight.setAlpha(0.0f);
                	}
        		}
				return true;
			}
		};
		
		// Additive blending: the light brightens what lies under it instead of covering it.
		mSpriteLight.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		// Scaling pivots on the bottom middle, so the island shrinks toward its base line.
		mSpriteMain.setScaleCenter(mTextures.getIsland08Textures().getWidth() / 2, mTextures.getIsland08Textures().getHeight());
		mSpriteMask = new Sprite(0, 0, mTextures.getIsland08MaskTextures());
	}
	
	public void attachToScene(Scene pScene) {
		pScene.attachChild(mSpriteMain);
		pScene.registerTouchArea(mSpriteMain);
		
		mSpriteMain.attachChild(mSpriteLight);
		mSpriteMain.attachChild(mSpriteMask);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue, float alpha) {
		mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);
		this.globalAlpha = alpha;
	}
	
	public void setMaskColor(float pRed, float pGreen, float pBlue, float alpha) {
		mSpriteMask.setColor(pRed, pGreen, pBlue, alpha);
	}
	
	public void setPositionX(float pX) {
		mSpriteMain.setX(pX - mSpriteMain.getWidth() / 2);
	}
	
	public void setPositionY(float pY) {
		mSpriteMain.setY(pY);
	}
	
	public void setScale(float pScale) {
		// Subtracts the same amount from both axes, which keeps the 0.05 vertical squash: pScale
		// 0.9 gives 0.9 by 0.85.
		mSpriteMain.setScale(scaleX - (1 - pScale), scaleY - (1 - pScale));
	}
	
	public float getPositionX() {
		return mSpriteMain.getX();
	}
	
	public float getPositionY() {
		return mSpriteMain.getY();
	}
	
	public float getWidth() {
		return mSpriteMain.getWidth();
	}
	
	public float getHeight() {
		return mSpriteMain.getHeight();
	}
}

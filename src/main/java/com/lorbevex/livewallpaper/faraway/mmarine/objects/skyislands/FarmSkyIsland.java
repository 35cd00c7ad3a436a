/*
 * Builds a floating island from a main rock and two hanging pieces, each with a mask sprite over
 * it. Looping eased modifiers registered in the constructor keep all three bobbing and swaying.
 * The pieces and masks are children of the main sprite, so moving, scaling or rotating it carries
 * the whole group, while each piece also runs its own loops in local space. setColor tints the
 * three pieces and setMaskColor the three masks.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects.skyislands;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import ru.lorbevex.tmwengine.entity.modifier.LoopEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.MoveYModifier;
import ru.lorbevex.tmwengine.entity.modifier.RotationModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicInOut;

public class FarmSkyIsland {

	float globalAlpha;
	
	Sprite mSpriteMain;
	Sprite mSpriteMainMask;
	Sprite mSpritePart01;
	Sprite mSpritePart01Mask;
	Sprite mSpritePart02;
	Sprite mSpritePart02Mask;

	
	public FarmSkyIsland(float pX, float pY, TexturesLoader mTextures) {
		// Unlike the sea islands, pX and pY give the top-left corner, not a centre or base point.
		mSpriteMain = new Sprite(pX, pY, mTextures.getSkyIsland01Textures(1, false));
		// Scaling pivots on the top middle, so the island shrinks toward its top edge.
		mSpriteMain.setScaleCenter(mTextures.getSkyIsland01Textures(1, false).getWidth() / 2, 0);
		mSpriteMainMask = new Sprite(0, 0, mTextures.getSkyIsland01Textures(1, true));
		
		// The pieces start 0.8 and 0.85 of the main height below its top, the same values their
		// wave loops start from.
		mSpritePart01 = new Sprite(0, mSpriteMain.getHeight() * 0.8f, mTextures.getSkyIsland01Textures(2, false));
		mSpritePart01Mask = new Sprite(0, 0, mTextures.getSkyIsland01Textures(2, true));
		
		mSpritePart02 = new Sprite(0, mSpriteMain.getHeight() * 0.85f, mTextures.getSkyIsland01Textures(3, false));
		mSpritePart02Mask = new Sprite(0, 0, mTextures.getSkyIsland01Textures(3, true));
		
		mSpriteMain.setRotationCenter(mSpriteMain.getWidth() / 2, mSpriteMain.getHeight() / 2);
		mSpritePart01.setRotationCenter(mSpritePart01.getWidth() / 2, mSpritePart01.getHeight() / 2);
		mSpritePart02.setRotationCenter(mSpritePart02.getWidth() / 2, mSpritePart02.getHeight() / 2);
		
		// Moves Y from pY to pY + 8% of pY and back, taking 5.0 each way; pY 200 moves between 200
		// and 216. The amplitude grows with pY, so pY 0 gives no motion.
		LoopEntityModifier eModMainWave = new LoopEntityModifier(
			new SequenceEntityModifier(
				new MoveYModifier(5.0f, pY, pY + (pY * 0.08f), EaseCubicInOut.getInstance()),
				new MoveYModifier(5.0f, pY + (pY * 0.08f), pY, EaseCubicInOut.getInstance())
			)
		);
		
		// Sways between -3 and 3 degrees with legs of 12.4 and 14.1. That makes a 26.5 cycle,
		// which does not match the 10.0 wave cycle, so the two loops drift against each other.
		LoopEntityModifier eModMainRotation = new LoopEntityModifier(
			new SequenceEntityModifier(
				new RotationModifier(12.4f, -3.0f, 3.0f, EaseCubicInOut.getInstance()),
				new RotationModifier(14.1f, 3.0f, -3.0f, EaseCubicInOut.getInstance())
			)
		);
		
		// The pieces get their own cycle lengths: 10.5 and 9.5 for the waves, 11.5 and 10.1 for
		// the sways. This keeps them out of step with the rock and with each other. Each wave
		// moves toward smaller Y, from 0.8 to 0.75 and from 0.85 to 0.77 of the main height.
		LoopEntityModifier eModPart01Wave = new LoopEntityModifier(
			new SequenceEntityModifier(
				new MoveYModifier(5.5f, mSpriteMain.getHeight() * 0.8f, mSpriteMain.getHeight() * 0.75f, EaseCubicInOut.getInstance()),
				new MoveYModifier(5.0f, mSpriteMain.getHeight() * 0.75f, mSpriteMain.getHeight() * 0.8f, EaseCubicInOut.getInstance())
			)
		);
		
		LoopEntityModifier eModPart02Wave = new LoopEntityModifier(
				new SequenceEntityModifier(
					new MoveYModifier(4.4f, mSpriteMain.getHeight() * 0.85f, mSpriteMain.getHeight() * 0.77f, EaseCubicInOut.getInstance()),
					new MoveYModifier(5.1f, mSpriteMain.getHeight() * 0.77f, mSpriteMain.getHeight() * 0.85f, EaseCubicInOut.getInstance())
				)
			);
		
		LoopEntityModifier eModPart01Rotation = new LoopEntityModifier(
				new SequenceEntityModifier(
					new RotationModifier(6.4f, -5.0f, 5.0f, EaseCubicInOut.getInstance()),
					new RotationModifier(5.1f, 5.0f, -5.0f, EaseCubicInOut.getInstance())
				)
			);
		
		LoopEntityModifier eModPart02Rotation = new LoopEntityModifier(
				new SequenceEntityModifier(
					new RotationModifier(4.6f, -6.0f, 6.0f, EaseCubicInOut.getInstance()),
					new RotationModifier(5.5f, 6.0f, -6.0f, EaseCubicInOut.getInstance())
				)
			);
		
		mSpriteMain.registerEntityModifier(eModMainWave);
		mSpriteMain.registerEntityModifier(eModMainRotation);
		mSpritePart01.registerEntityModifier(eModPart01Wave);
		mSpritePart02.registerEntityModifier(eModPart02Wave);
		mSpritePart01.registerEntityModifier(eModPart01Rotation);
		mSpritePart02.registerEntityModifier(eModPart02Rotation);
	}

	public void attachToScene(Scene pScene) {
		pScene.attachChild(mSpriteMain);
		mSpriteMain.attachChild(mSpriteMainMask);
		mSpriteMain.attachChild(mSpritePart01);
		mSpritePart01.attachChild(mSpritePart01Mask);
		mSpriteMain.attachChild(mSpritePart02);
		mSpritePart02.attachChild(mSpritePart02Mask);
	}
	
	/**
	 * The rotation loop also sets the main sprite's angle, so a value set here is replaced as the
	 * loop advances.
	 */
	public void setRotation(float rotation) {
		mSpriteMain.setRotation(rotation);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue, float alpha) {
		mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);
		mSpritePart01.setColor(pRed, pGreen, pBlue, alpha);
		mSpritePart02.setColor(pRed, pGreen, pBlue, alpha);
		this.globalAlpha = alpha;
	}
	
	public void setMaskColor(float pRed, float pGreen, float pBlue, float alpha) {
		mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);
		mSpritePart01Mask.setColor(pRed, pGreen, pBlue, alpha);
		mSpritePart02Mask.setColor(pRed, pGreen, pBlue, alpha);
	}
	
	/**
	 * The wave loop keeps setting Y between values fixed in the constructor, so only the X given
	 * here persists while it runs.
	 */
	public void setPosition(float pX, float pY) {
		mSpriteMain.setPosition(pX, pY);
	}
	
	public void setPositionX(float pX) {
		mSpriteMain.setX(pX);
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
	
	public float getHeight() {
		return mSpriteMain.getHeight();
	}
}

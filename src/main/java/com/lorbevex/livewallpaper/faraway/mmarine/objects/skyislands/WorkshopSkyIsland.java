/*
 * Builds a floating island scene object from one main sprite, several child sprites and an
 * animated sprite. Looping eased modifiers make the main sprite and two parts bob and sway. The
 * animated part plays a frame sequence when its mask is touched and again on a repeating random
 * timer. The constructor creates everything and starts the motion, but attachToScene must be
 * called before anything is drawn or touchable. The setters only act on the main sprite, and the
 * attached children follow its transforms, except for colour, which is set per sprite.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects.skyislands;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import java.util.Random;

import ru.lorbevex.tmwengine.engine.handler.timer.ITimerCallback;
import ru.lorbevex.tmwengine.engine.handler.timer.TimerHandler;
import ru.lorbevex.tmwengine.entity.modifier.LoopEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.MoveYModifier;
import ru.lorbevex.tmwengine.entity.modifier.RotationModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.AnimatedSprite;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.input.touch.TouchEvent;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicInOut;

public class WorkshopSkyIsland {
	
	/**
	 * Used once, to pick this instance's timer interval.
	 */
	Random randomSrc = new Random();
	
	
	Sprite mSpriteMain;
	Sprite mSpritePart03;
	AnimatedSprite mAnimSpritePart01;
	Sprite mSpriteMainMask;
	Sprite mSpritePart01;
	Sprite mSpritePart01Mask;
	Sprite mSpritePart02;
	Sprite mSpritePart02Mask;
	
	/**
	 * Records the alpha last passed to setColor.
	 */
	float globalAlpha;
	
	public WorkshopSkyIsland(float pX, float pY, TexturesLoader mTextures){
		mSpriteMain = new Sprite(pX, pY, mTextures.getSkyIsland02Textures(1, false));
		// Scale pivot is the top centre, so setScale keeps the top edge's midpoint fixed.
		mSpriteMain.setScaleCenter(mTextures.getSkyIsland02Textures(1, false).getWidth() / 2, 0);
		
		mSpritePart03 = new Sprite(0, 0, mTextures.getSkyIsland02Textures(2, false));
		
		// Coordinates are relative to mSpriteMain once attached, and both are derived from the
		// islands sprite width.
		mAnimSpritePart01 = new AnimatedSprite(mTextures.getIslandsSpriteWidth() * .41f, mTextures.getIslandsSpriteWidth() * .37f, mTextures.getSkyIsland02AnimatedTextures(1));
		mAnimSpritePart01.setScale(0.85f);
		
		mSpriteMainMask = new Sprite(0, 0, mTextures.getSkyIsland02Textures(1, true)){
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY){
            	// Reacting only to action down means one touch starts one run. The method returns
            	// true for every event, so the touch is consumed. It plays 16 frames of 50 ms each
            	// (800 ms per pass), frames 9–16 and then 1–8, with loop count 5.
            	if (pSceneTouchEvent.isActionDown())
            		mAnimSpritePart01.animate(new long[]{50,50,50,50,50,50,50,50,
            										 50,50,50,50,50,50,50,50}, 
            								  new short[]{9,10,11,12,13,14,15,16,
            										 1,2,3,4,5,6,7,8}, 5);
                return true;
            }
		};
		// These Y offsets must equal part01From and part02From below so the first wave leg starts
		// without a jump.
		mSpritePart01 = new Sprite(0, mSpriteMain.getHeight() * 0.8f, mTextures.getSkyIsland01Textures(2, false));
		mSpritePart01Mask = new Sprite(0, 0, mTextures.getSkyIsland01Textures(2, true));
		mSpritePart02 = new Sprite(0, mSpriteMain.getHeight() * 0.85f, mTextures.getSkyIsland01Textures(3, false));
		mSpritePart02Mask = new Sprite(0, 0, mTextures.getSkyIsland01Textures(3, true));
		
		// All three rotations pivot on their sprite's centre rather than the default origin.
		mSpriteMain.setRotationCenter(mSpriteMain.getWidth() / 2f, mSpriteMain.getHeight() / 2f);
		mSpritePart01.setRotationCenter(mSpritePart01.getWidth() / 2f, mSpritePart01.getHeight() / 2f);
		mSpritePart02.setRotationCenter(mSpritePart02.getWidth() / 2f, mSpritePart02.getHeight() / 2f);
		
		final float mainFrom = pY;
	    // The bob range scales with pY. For example, pY = 200 moves between 200 and 216, while pY
	    // = 0 gives no vertical motion. The loop keeps writing Y within this range, so a later
	    // setPosition Y is overwritten while it runs.
	    final float mainTo = pY + (pY * 0.08f);
	    final float part01From = mSpriteMain.getHeight() * 0.8f;
	    final float part01To = mSpriteMain.getHeight() * 0.75f;
	    final float part02From = mSpriteMain.getHeight() *0.85f;
	    final float part02To = mSpriteMain.getHeight() * 0.77f;
		
		// One cycle is two eased legs of 5 s each, 10 s in all, repeated forever.
		LoopEntityModifier eModMainWave = new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveYModifier(5f, mainFrom, mainTo, EaseCubicInOut.getInstance()),
						new MoveYModifier(5f, mainTo, mainFrom, EaseCubicInOut.getInstance())));
		
		// Sways between -3° and 3°. The 26.5 s cycle differs from the 10 s wave, so the two
		// motions drift out of step instead of repeating together.
		LoopEntityModifier eModMainRotation = new LoopEntityModifier(
				new SequenceEntityModifier(
						new RotationModifier(12.4f, -3f, 3f, EaseCubicInOut.getInstance()),
						new RotationModifier(14.1f, 3f, -3f, EaseCubicInOut.getInstance())));
		
		LoopEntityModifier eModPart01Wave = new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveYModifier(5.5f, part01From, part01To, EaseCubicInOut.getInstance()),
						new MoveYModifier(5f, part01To, part01From, EaseCubicInOut.getInstance())));
		LoopEntityModifier eModPart02Wave = new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveYModifier(4.4f, part02From, part02To, EaseCubicInOut.getInstance()),
						new MoveYModifier(5.1f, part02To, part02From, EaseCubicInOut.getInstance())));
		
		// Parts swing wider than the main sprite (±5° and ±6°) with their own odd periods, so the
		// pieces never move in unison.
		LoopEntityModifier eModPart01Rotation = new LoopEntityModifier(
				new SequenceEntityModifier(
						new RotationModifier(6.4f, -5f, 5f, EaseCubicInOut.getInstance()),
						new RotationModifier(5.1f, 5f, -5f, EaseCubicInOut.getInstance())));
		LoopEntityModifier eModPart02Rotation = new LoopEntityModifier(
				new SequenceEntityModifier(
						new RotationModifier(4.6f, -6f, 6f, EaseCubicInOut.getInstance()),
						new RotationModifier(5.5f, 6f, -6f, EaseCubicInOut.getInstance())));
		
		// Y and rotation modifiers share a sprite because each drives a different property.
		mSpriteMain.registerEntityModifier(eModMainWave);
		mSpriteMain.registerEntityModifier(eModMainRotation);
		mSpritePart01.registerEntityModifier(eModPart01Wave);
		mSpritePart02.registerEntityModifier(eModPart02Wave);
		mSpritePart01.registerEntityModifier(eModPart01Rotation);
		mSpritePart02.registerEntityModifier(eModPart02Rotation);
		
		// Interval is 30–49 s, because nextInt(20) yields 0–19. It is fixed per instance and
		// repeats, so separate islands tend to trigger at different times.
		mSpriteMain.registerUpdateHandler(new TimerHandler(randomSrc.nextInt(20)+30, true, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{	
					   mAnimSpritePart01.animate(new long[]{50,50,50,50,50,50,50,50,
							 50,50,50,50,50,50,50,50}, 
							 new short[]{9,10,11,12,13,14,15,16,
								 		 1,2,3,4,5,6,7,8}, 5); 
			}
		}));
	}
	
	
	/**
	 * Attach order is draw order among siblings. The mask is drawn over the animated part, and
	 * each part's mask is drawn over its own part.
	 */
	public void attachToScene(Scene pScene){
		pScene.attachChild(mSpriteMain);
		
		mSpriteMain.attachChild(mAnimSpritePart01);
		mSpriteMain.attachChild(mSpriteMainMask);
		mSpriteMain.attachChild(mSpritePart03);
		mSpriteMain.attachChild(mSpritePart01);
		mSpritePart01.attachChild(mSpritePart01Mask);
		mSpriteMain.attachChild(mSpritePart02);
		mSpritePart02.attachChild(mSpritePart02Mask);
		
		
		// Without this registration onAreaTouched is never called.
		pScene.registerTouchArea(mSpriteMainMask);
	}
	
	public void setRotation(float rotation){
		mSpriteMain.setRotation(rotation);
	}
	
	/**
	 * mSpritePart03 and the masks are not tinted here, since child colours are not inherited;
	 * setMaskColor covers the masks.
	 */
	public void setColor(float pRed, float pGreen, float pBlue, float alpha){
		mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);
		mSpritePart01.setColor(pRed, pGreen, pBlue, alpha);
		mSpritePart02.setColor(pRed, pGreen, pBlue, alpha);
		mAnimSpritePart01.setColor(pRed, pGreen, pBlue, alpha);
		globalAlpha = alpha;
	}
	
	public void setMaskColor(float pRed, float pGreen, float pBlue, float alpha){
		mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);
		mSpritePart01Mask.setColor(pRed, pGreen, pBlue, alpha);
		mSpritePart02Mask.setColor(pRed, pGreen, pBlue, alpha);
	}
	
	public void setPosition(float pX, float pY){
		mSpriteMain.setPosition(pX, pY);		
	}
	public void setPositionX(float pX){
		mSpriteMain.setX(pX);
	}
	
	/**
	 * Attached children scale with the main sprite about the pivot set in the constructor.
	 */
	public void setScale(float pScale){
		mSpriteMain.setScale(pScale);		
	}
	
	public float getPositionX(){
		return mSpriteMain.getX();
	}
	public float getPositionY(){
		return mSpriteMain.getY();
	}
	
	public float getRotation(){
		return mSpriteMain.getRotation();
	}
	
	public float getWidth(){
		return mSpriteMain.getWidth();
	}
	public float getHeight(){
		return mSpriteMain.getHeight();
	}
}

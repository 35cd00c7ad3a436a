/*
 * Builds and drives one island in a scene, picking one of eight layouts from a type number given
 * at construction. The constructor creates the sprites, masks, timers, looping modifiers and touch
 * handlers for that type, and attachToScene later places them in a scene and registers the touch
 * areas. After that, the colour, position and scale methods route each call to the parts of the
 * chosen type, or to the volcano or eastern island objects for types 7 and 8. The type 5 touch
 * handler reads the alpha last given to setColor, so setColor should run before touches arrive.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import android.opengl.GLES11;

import com.lorbevex.livewallpaper.faraway.mmarine.objects.islands.EasternIsland;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.islands.VolcanoIsland;
import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import java.util.Random;

import ru.lorbevex.tmwengine.engine.handler.timer.ITimerCallback;
import ru.lorbevex.tmwengine.engine.handler.timer.TimerHandler;
import ru.lorbevex.tmwengine.entity.IEntity;
import ru.lorbevex.tmwengine.entity.modifier.AlphaModifier;
import ru.lorbevex.tmwengine.entity.modifier.ColorModifier;
import ru.lorbevex.tmwengine.entity.modifier.DelayModifier;
import ru.lorbevex.tmwengine.entity.modifier.IEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.LoopEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.RotationModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.AnimatedSprite;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.input.touch.TouchEvent;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;
import ru.lorbevex.tmwengine.util.modifier.IModifier;

public class IslandObject{

	/**
	 * Used only by the type 3 touch handler. It starts true, and each press flips it, so presses
	 * alternate between the two effects.
	 */
	boolean eyesTouch = true;
	Sprite mSpriteMain;
	Sprite mSpriteMainMask;
	Sprite mSpritePart01;
	Sprite mSpritePart01Mask;
	Sprite mSpritePart02;
	/**
	 * Gives the timer periods. Each island gets its own random intervals, so islands of the same
	 * type do not fire together.
	 */
	Random randomSrc = new Random();
	/**
	 * Chooses the branch in every method. Values outside 1 to 8 match no branch, so only the
	 * default sprite and its mask are built and nothing is ever attached.
	 */
	int islandTypeNumber;
	BonfireObject bonFire;
	AnimatedSprite mAnimSpritePart01;
	AnimatedSprite mAnimSpritePart02;
	AnimatedSprite mAnimSpritePart03;
	VolcanoIsland volcanoObject;
	/**
	 * The last alpha passed to setColor. It is 0 until the first call, so a type 5 touch before
	 * that shows the replacement animation fully transparent.
	 */
	float globalAlpha;
	public EasternIsland mEasternIsland;


	/**
	 * For types 1 to 6, pX is the horizontal centre and pY the base line. The sprite is raised by
	 * its full height, or by 95% of it for types 1, 4 and 5.
	 */
	public IslandObject(float pX, float pY, TexturesLoader mTextures, int pIslandTypeNumber) {
		islandTypeNumber = pIslandTypeNumber;

		// This sprite and mask exist for every type. Types 1 to 6 replace both below. Types 7 and
		// 8 keep this sprite, never attach it to a scene, and still answer getWidth, getHeight and
		// getRotation from it.
		mSpriteMain = new Sprite(pX-mTextures.getIslandsSpriteWidth()/2.0f, pY, mTextures.getIsland01Textures(1, false));
		mSpriteMainMask = new Sprite(0, 0, mTextures.getIsland01Textures(1, true));

		mSpriteMain.attachChild(mSpriteMainMask);

		if (islandTypeNumber == 1){

			// A value in [0, 3), so one full turn of part 1 takes 3 to 6 seconds. Each instance
			// draws its own value, so two type 1 islands usually turn at different speeds.
			float rSpeedCorrection = 3.0f*new Random().nextFloat(); 

			mSpriteMain = new Sprite(pX-mTextures.getIslandsSpriteWidth()/2.0f, pY-mTextures.getIsland01Textures(1, false).getHeight()*0.95f, mTextures.getIsland01Textures(1, false));
			// Setting the scale centre at bottom middle makes setScale grow or shrink the island
			// about its base, not about its middle.
			mSpriteMain.setScaleCenter(mTextures.getIsland01Textures(1, false).getWidth()/2, 
					mTextures.getIsland01Textures(1, false).getHeight());
			mSpriteMainMask = new Sprite(0, 0, mTextures.getIsland01Textures(1, true));

			mSpriteMain.attachChild(mSpriteMainMask);

			// part 1
			mSpritePart01 = new Sprite(mSpriteMain.getWidth()*0.335f, mSpriteMain.getHeight()*-0.155f, mTextures.getIsland01Textures(2, false));
			mSpritePart01Mask = new Sprite(0, 0, mTextures.getIsland01Textures(2, true));

			LoopEntityModifier entityModifier = new LoopEntityModifier(new SequenceEntityModifier(
					new RotationModifier(3.0f+rSpeedCorrection, 0.0f, 360.0f)
					));
			mSpritePart01.registerEntityModifier(entityModifier);
			mSpritePart01.setScale(0.75f);
		}

		if (islandTypeNumber == 2){
			mSpriteMain = new Sprite(pX-mTextures.getIsland02Textures(1, false).getWidth()/2, pY-mTextures.getIsland02Textures(1, false).getHeight(), mTextures.getIsland02Textures(1, false));
			mSpriteMain.setScaleCenter(mTextures.getIsland02Textures(1, false).getWidth()/2, 
					mTextures.getIsland02Textures(1, false).getHeight());
			// part 1
			mSpritePart01 = new Sprite(mTextures.getIsland02Textures(1, false).getWidth()*0.21f, 
					mTextures.getIsland02Textures(1, false).getHeight()*0.12f, mTextures.getIsland02Textures(2, false));
			// part 2
			mSpritePart02 = new Sprite(mTextures.getIsland02Textures(1, false).getWidth()*0.5f, 
					mTextures.getIsland02Textures(1, false).getHeight()*0.12f, mTextures.getIsland02Textures(3, false));
			// Not attached here. attachToScene adds it after both parts, so it draws above them.
			mSpriteMainMask = new Sprite(0, 0, mTextures.getIsland02Textures(1, true)){

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// The toggle reads only part 1's alpha, so part 2 must always be set together
					// with it. Only a press flips the parts, so a tap flips them once.
					if (pSceneTouchEvent.isActionDown()){
						if (mSpritePart01.getAlpha()==0.0f){
							mSpritePart01.setColor(1.0f, 1.0f, 1.0f, 1.0f);
							mSpritePart02.setColor(1.0f, 1.0f, 1.0f, 1.0f);
						} else {
							mSpritePart01.setColor(0.0f, 0.0f, 0.0f, 0.0f);
							mSpritePart02.setColor(0.0f, 0.0f, 0.0f, 0.0f);
						}
					}
					return true;
				}

			};

			// Repeats every 20 to 39 seconds and flips the same state as a touch, since both read
			// part 1's alpha. A tap just before a tick is undone by that tick.
			mSpriteMain.registerUpdateHandler(new TimerHandler(randomSrc.nextInt(20)+20, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					if (mSpritePart01.getAlpha()==0.0f){
						mSpritePart01.setColor(1.0f, 1.0f, 1.0f, 1.0f);
						mSpritePart02.setColor(1.0f, 1.0f, 1.0f, 1.0f);
					} else {
						mSpritePart01.setColor(0.0f, 0.0f, 0.0f, 0.0f);
						mSpritePart02.setColor(0.0f, 0.0f, 0.0f, 0.0f);
					}

				}
			}));

			// Positioned in the main sprite's local space, at 40% of its width and 50% of its
			// height. attachToScene attaches it after the mask.
			bonFire = new BonfireObject(mTextures.getIsland02Textures(1, false).getWidth()*0.4f, mTextures.getIsland02Textures(1, false).getHeight()*0.5f, mTextures);

		}

		if (islandTypeNumber == 3){
			mSpriteMain = new Sprite(pX-mTextures.getIsland03Textures(1, false).getWidth()/2, pY-mTextures.getIsland03Textures(1, false).getHeight(), mTextures.getIsland03Textures(1, false));
			mAnimSpritePart01 = new AnimatedSprite(mTextures.getIsland03Textures(1, false).getWidth()*0.01f, 
					mTextures.getIsland03Textures(1, false).getHeight()*-0.03f, mTextures.getIsland03AnimatedTextures(1));
			mAnimSpritePart02 = new AnimatedSprite(mTextures.getIsland03Textures(1, false).getWidth()*0.405f, 
					mTextures.getIsland03Textures(1, false).getHeight()*0.63f, mTextures.getIsland03AnimatedTextures(2));

			mAnimSpritePart01.setScale(0.68f, 0.71f);
			// Every 30 to 49 seconds this plays part 2's 16 frames once. Frames 1, 8 and 16 last
			// 1000 ms and the other 13 last 100 ms, so one run takes 4300 ms.
			mSpriteMain.registerUpdateHandler(new TimerHandler(randomSrc.nextInt(20)+30, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					mAnimSpritePart02.animate(new long[]{1000,100,100,100,100,100,100,1000,100,100,100,100,100,100,100,1000}, 
					new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16}, 0);
				}
			}));
			// Part 1 starts fully transparent. Only the fade sequences below make it visible.
			mAnimSpritePart01.setColor(0.0f, 0.0f, 0.0f, 0.0f);
			// A second timer with its own random period of 30 to 49 seconds, independent of the
			// one above.
			mSpriteMain.registerUpdateHandler(new TimerHandler(randomSrc.nextInt(20)+30, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					// One pass is 0.8 s fade in, 1.8 s hold and 0.8 s fade out, which is 3.4 s. It
					// runs 3 times, about 10.2 s, shorter than the 30 s minimum period, so one
					// tick's loops are done before the next tick.
					LoopEntityModifier animEntityModifierStart = new LoopEntityModifier(new SequenceEntityModifier(
							new IEntityModifier.IEntityModifierListener(){

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									mAnimSpritePart01.animate(new long[]{1000,100,100,100,100,100,100,100,100,100,100,100,100,100,100,1000}, 
									new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16}, 0);

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pEntityModifier,
										IEntity pEntity) {
								}},
								new AlphaModifier(0.8f, 0.0f, 1.0f),
								new DelayModifier(1.8f),
								new AlphaModifier(0.8f, 1.0f, 0.0f)
								), 3);
					// Runs alongside the alpha loop with the same 0.8, 1.8 and 0.8 timing, taking
					// red, green and blue from 0 to 1 and back.
					LoopEntityModifier animEntityModifierStartC = new LoopEntityModifier(new SequenceEntityModifier(
							new ColorModifier(0.8f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f),
							new DelayModifier(1.8f),
							new ColorModifier(0.8f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f)
							), 3);
					mAnimSpritePart01.registerEntityModifier(animEntityModifierStart);
					mAnimSpritePart01.registerEntityModifier(animEntityModifierStartC);

				}
			}));

			mSpriteMain.setScaleCenter(mTextures.getIsland03Textures(1, false).getWidth()/2, 
					mTextures.getIsland03Textures(1, false).getHeight());
			// The mask is the touch area for type 3. attachToScene attaches it after every part,
			// so it draws on top.
			mSpriteMainMask = new Sprite(0, 0, mTextures.getIsland03Textures(1, true)){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					if (pSceneTouchEvent.isActionDown()){
						if (eyesTouch){
							// Unlike the timer's run, only frame 8 lasts 1000 ms here, so this run
							// takes 15 × 100 + 1000 = 2500 ms.
							mAnimSpritePart02.animate(new long[]{100,100,100,100,100,100,100,1000,100,100,100,100,100,100,100,100}, 
							new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16}, 0);
							eyesTouch = false;
						} else {
							// Removes any modifiers still running from a timer tick before adding
							// new ones, so two fade sequences never drive part 1 at once.
							mAnimSpritePart01.clearEntityModifiers();
							mAnimSpritePart01.stopAnimation();
							// The same 3.4 s fade sequence as the timer, but run once per press.
							LoopEntityModifier animEntityModifierStart = new LoopEntityModifier(new SequenceEntityModifier(
									new IEntityModifier.IEntityModifierListener(){

										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											mAnimSpritePart01.animate(new long[]{1000,100,100,100,100,100,100,100,100,100,100,100,100,100,100,1000}, 
											new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16}, 0);

										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pEntityModifier,
												IEntity pEntity) {
										}},
										new AlphaModifier(0.8f, 0.0f, 1.0f),
										new DelayModifier(1.8f),
										new AlphaModifier(0.8f, 1.0f, 0.0f)
										), 1);
							LoopEntityModifier animEntityModifierStartC = new LoopEntityModifier(new SequenceEntityModifier(
									new ColorModifier(0.8f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f),
									new DelayModifier(1.8f),
									new ColorModifier(0.8f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f)
									), 1);
							mAnimSpritePart01.registerEntityModifier(animEntityModifierStart);
							mAnimSpritePart01.registerEntityModifier(animEntityModifierStartC);
							eyesTouch = true;

						}
					}
					return true;
				}};


			// Placed at 24.4% of the width and 3.5% of the height of the main sprite.
			mSpritePart01 = new Sprite(mSpriteMain.getWidth()*0.244f, mSpriteMain.getHeight()*0.035f, mTextures.getIsland03Textures(2, false));
			mSpritePart01Mask = new Sprite(0, 0, mTextures.getIsland03Textures(2, false));
			// The colour loop registered below also writes the red, green and blue channels.
			mSpritePart01.setColor(1.0f, 0.65f, 0.25f);

			float minAlpha = 0.3f;
			float maxAlpha = 1.0f;

			// Alpha falls from 1 to 0.3 over 3 s and rises back over 3 s, a 6 s cycle repeated
			// forever.
			LoopEntityModifier entityModifierAlpha = new LoopEntityModifier(new SequenceEntityModifier(
					new AlphaModifier(3f, maxAlpha, minAlpha),
					new AlphaModifier(3f, minAlpha, maxAlpha)
					));

			// The red channel reuses the alpha bounds, 1 down to 0.3. Green goes 0.9 to 0.2 and
			// blue 0.6 to 0.1, over the same 6 s cycle, so colour and alpha stay in step.
			LoopEntityModifier entityModifierColor = new LoopEntityModifier(new SequenceEntityModifier(
					new ColorModifier(3f,maxAlpha, minAlpha, 0.9f, 0.2f, 0.6f, 0.1f),
					new ColorModifier(3f,minAlpha, maxAlpha, 0.2f, 0.9f, 0.1f, 0.6f)
					));
			mSpritePart01.registerEntityModifier(entityModifierAlpha);
			mSpritePart01.registerEntityModifier(entityModifierColor);
		}

		// Type 4 is static: it has no parts, timers or touch area.
		if (islandTypeNumber == 4){
			mSpriteMain = new Sprite(pX-mTextures.getIsland04Textures(1, false).getWidth()/2, pY-mTextures.getIsland04Textures(1, false).getHeight()*0.95f, mTextures.getIsland04Textures(1, false));
			mSpriteMain.setScaleCenter(mTextures.getIsland04Textures(1, false).getWidth()/2, 
					mTextures.getIsland04Textures(1, false).getHeight());
			mSpriteMainMask = new Sprite(0, 0, mTextures.getIsland04Textures(1, true));
			mSpriteMain.attachChild(mSpriteMainMask);
		}

		if (islandTypeNumber == 5){
			mSpriteMain = new Sprite(pX-mTextures.getIsland05Textures(1, false).getWidth()/2, pY-mTextures.getIsland05Textures(1, false).getHeight()*0.95f, mTextures.getIsland05Textures(1, false));
			mSpriteMain.setScaleCenter(mTextures.getIsland05Textures(1, false).getWidth()/2, 
					mTextures.getIsland05Textures(1, false).getHeight());
			mSpriteMainMask = new Sprite(0, 0, mTextures.getIsland05Textures(1, true)){

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.isActionDown()){
						// Parks the idle animation on frame 1 and hides it. The replacement is
						// then shown at the island's current alpha, so it matches the island's
						// present fade.
						mAnimSpritePart02.stopAnimation(1);
						mAnimSpritePart02.setAlpha(0);
						mAnimSpritePart03.setAlpha(globalAlpha);

						// 31 frames go up from 1 to 16 and back down to 1, taking 15 × 100 + 600 +
						// 7 × 70 + 4 × 100 + 4 × 50 = 3190 ms. With 0 loops it plays once, then
						// the listener runs.
						mAnimSpritePart03.animate(new long[]{100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,
								600,70,70,70,70,70,70,70,100,100,100,100,50,50,50,50}, 
								new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,15,14,13,
								12,11,10,9,8,7,6,5,4,3,2,1}, 0, new AnimatedSprite.IAnimationListener(){

									@Override
									public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
										// Swaps visibility back and restarts the idle loop with
										// the same frames and timing as in the constructor.
										mAnimSpritePart02.setAlpha(globalAlpha);
										mAnimSpritePart03.setAlpha(0);

										mAnimSpritePart02.animate(new long[]{100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,
												100,100,100,100,100,100,100,100,100,100,100,100,100,100,100}, 
												new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,15,14,
												13,12,11,10,9,8,7,6,5,4,3,2,1}, true);
									}});

					}

					return true;
				}

			};

			// Both animated sprites share one position, so setting one alpha to 0 and the other to
			// globalAlpha swaps which one shows. Each sprite gets its own deepCopy of its tiled
			// region.
			mAnimSpritePart02 = new AnimatedSprite(mTextures.getIsland05Textures(1, false).getWidth()*0.377f, 
					mTextures.getIsland05Textures(1, false).getHeight()*0.3f, mTextures.getIsland05AnimatedTextures(1).deepCopy());
			mAnimSpritePart03 = new AnimatedSprite(mTextures.getIsland05Textures(1, false).getWidth()*0.377f, 
					mTextures.getIsland05Textures(1, false).getHeight()*0.3f, mTextures.getIsland05AnimatedTextures(2).deepCopy());

			// Standard alpha blending, so the alpha values set on these sprites fade them against
			// what lies behind.
			mAnimSpritePart03.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
			mAnimSpritePart02.setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
			// Part 3 stays hidden until a touch.
			mAnimSpritePart03.setAlpha(0);
			mAnimSpritePart02.setScale(0.9f);
			mAnimSpritePart03.setScale(0.9f);

			// 31 frames at 100 ms make a 3.1 s up and down cycle, and true repeats it forever.
			mAnimSpritePart02.animate(new long[]{100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,
					100,100,100,100,100,100,100,100,100,100,100,100,100,100,100}, 
					new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,15,14,
					13,12,11,10,9,8,7,6,5,4,3,2,1}, true);


			// Children are drawn in the order attached, so the mask, added last, is drawn above
			// both animations.
			mSpriteMain.attachChild(mAnimSpritePart02);
			mSpriteMain.attachChild(mAnimSpritePart03);
			mSpriteMain.attachChild(mSpriteMainMask);
		}

		if (islandTypeNumber == 6){
			mSpriteMain = new Sprite(pX-mTextures.getIsland06Textures(1, false).getWidth()/2, pY-mTextures.getIsland06Textures(1, false).getHeight(), mTextures.getIsland06Textures(1, false));
			mAnimSpritePart01 = new AnimatedSprite(mTextures.getIsland06Textures(1, false).getWidth()*0.0152f, 
					mTextures.getIsland06Textures(1, false).getHeight()*0.0166f, mTextures.getIsland06AnimatedTextures(1).deepCopy());
			mAnimSpritePart01.setScale(0.558f);
			// Every 30 to 49 seconds this plays 17 frames of 100 ms, 1.7 s in all, ending back on
			// frame 1 so the sprite rests there.
			mSpriteMain.registerUpdateHandler(new TimerHandler(randomSrc.nextInt(20)+30, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					mAnimSpritePart01.animate(new long[]{100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100}, 
					new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,1}, 0);
				}
			}));

			mSpriteMain.setScaleCenter(mTextures.getIsland06Textures(1, false).getWidth()/2, 
					mTextures.getIsland06Textures(1, false).getHeight());
			mSpriteMainMask = new Sprite(0, 0, mTextures.getIsland06Textures(1, true)){

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					// A press plays the same 1.7 s sequence as the timer.
					if (pSceneTouchEvent.isActionDown()){
						mAnimSpritePart01.animate(new long[]{100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100}, 
						new short[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,1}, 0);
					}
					return true;
				}

			};
		}
		
		// Only the delegate is built for types 7 and 8. Every method that drives these types
		// routes to it.
		if (islandTypeNumber == 7){
			volcanoObject = new VolcanoIsland(pX, pY, mTextures);
		}
		
		if (islandTypeNumber == 8){
			mEasternIsland = new EasternIsland(pX, pY, mTextures);
		}

	}

	/**
	 * Call once, after construction. Types 2, 3, 5 and 6 register their mask as a touch area,
	 * which is what lets their onAreaTouched overrides receive presses. Types 1 and 4 register
	 * none.
	 */
	public void attachToScene(Scene pScene){
		if (this.islandTypeNumber == 1){
			pScene.attachChild(mSpriteMain);
			// Part 1 and its mask are attached here, while the main mask was attached in the
			// constructor, so the rotating part draws above the main mask.
			mSpriteMain.attachChild(mSpritePart01);
			mSpritePart01.attachChild(mSpritePart01Mask);
		}

		if (this.islandTypeNumber == 2){
			pScene.attachChild(mSpriteMain);
			mSpriteMain.attachChild(mSpritePart01);
			mSpriteMain.attachChild(mSpritePart02);
			mSpriteMain.attachChild(mSpriteMainMask);
			// The bonfire is attached after the mask, so it draws above it.
			bonFire.attachToEntity(mSpriteMain);
			pScene.registerTouchArea(mSpriteMainMask);
		}

		if (this.islandTypeNumber == 3){
			pScene.attachChild(mSpriteMain);
			mSpriteMain.attachChild(mSpritePart01);
			mSpriteMain.attachChild(mAnimSpritePart01);
			mSpriteMain.attachChild(mAnimSpritePart02);
			mSpriteMain.attachChild(mSpriteMainMask);
			pScene.registerTouchArea(mSpriteMainMask);
		}

		if (this.islandTypeNumber == 4){
			pScene.attachChild(mSpriteMain);
		}

		if (this.islandTypeNumber == 5){
			pScene.attachChild(mSpriteMain);
			pScene.registerTouchArea(mSpriteMainMask);
		}

		if (this.islandTypeNumber == 6){
			pScene.attachChild(mSpriteMain);
			// Here the mask is attached before the animated part, so the animation draws above the
			// mask.
			mSpriteMain.attachChild(mSpriteMainMask);
			mSpriteMain.attachChild(mAnimSpritePart01);
			pScene.registerTouchArea(mSpriteMainMask);
		}
		
		if (this.islandTypeNumber == 7){
			volcanoObject.attachToScene(pScene);
		}
		
		if (this.islandTypeNumber == 8){
			mEasternIsland.attachToScene(pScene);
		}
	}

	/**
	 * Only x and y carry over. The new sprite has none of the old one's children, scale centre,
	 * rotation or colour, and is attached straight to the given scene. Later calls act on it
	 * because the field is replaced.
	 */
	public void overrideTexture(TextureRegion mTextureRegion, Scene mScene){
		float xPosition = mSpriteMain.getX();
		float yPosition = mSpriteMain.getY();
		mSpriteMain.detachSelf();
		mSpriteMain = new Sprite(xPosition, yPosition, mTextureRegion);
		mScene.attachChild(mSpriteMain);
	}

	public void setRotation(float rotation){
		mSpriteMain.setRotation(rotation);
	}

	/**
	 * The alpha is stored at the end for the type 5 touch handler. Type 5 gives part 3 only red,
	 * green and blue, so its hidden alpha of 0 is kept. Type 3 tints only the main sprite, leaving
	 * its parts to their own modifiers.
	 */
	public void setColor(float pRed, float pGreen, float pBlue, float alpha){
		if (islandTypeNumber == 1){
			mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);
			mSpritePart01.setColor(pRed, pGreen, pBlue, alpha);
		}

		if (islandTypeNumber == 2){
			mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);
			bonFire.setColor(pRed, pGreen, pBlue, alpha);
		}

		if (islandTypeNumber == 3){
			mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);

		}

		if (islandTypeNumber == 4){
			mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);

		}

		if (islandTypeNumber == 5){
			mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);
			mAnimSpritePart02.setColor(pRed, pGreen, pBlue, alpha);
			mAnimSpritePart03.setColor(pRed, pGreen, pBlue);

		}

		if (islandTypeNumber == 6){
			mSpriteMain.setColor(pRed, pGreen, pBlue, alpha);

		}
		
		if (islandTypeNumber == 7){
			volcanoObject.setColor(pRed, pGreen, pBlue, alpha);
		}
		
		if (islandTypeNumber == 8){
			mEasternIsland.setColor(pRed, pGreen, pBlue, alpha);
		}
		globalAlpha = alpha;
	}

	/**
	 * Colours only the masks that exist for each type. Types 2, 7 and 8 pass the call on to their
	 * delegate objects.
	 */
	public void setMaskColor(float pRed, float pGreen, float pBlue, float alpha){
		if (islandTypeNumber == 1){
			mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);
			mSpritePart01Mask.setColor(pRed, pGreen, pBlue, alpha);
		}

		if (islandTypeNumber == 2){
			mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);
			bonFire.setMaskColor(pRed, pGreen, pBlue, alpha);
		}

		if (islandTypeNumber == 3){
			mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);

		}

		if (islandTypeNumber == 4){
			mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);

		}

		if (islandTypeNumber == 5){
			mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);

		}

		if (islandTypeNumber == 6){
			mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);

		}
		
		if (islandTypeNumber == 7){
			volcanoObject.setMaskColor(pRed, pGreen, pBlue, alpha);
		}
		
		if (islandTypeNumber == 8){
			mEasternIsland.setMaskColor(pRed, pGreen, pBlue, alpha);
		}
	}

	/**
	 * pX is the horizontal centre. For a 200-wide sprite, pX = 500 gives x = 400. Types 7 and 8
	 * pass the centre on unchanged.
	 */
	public void setPositionX(float pX) {
		if (islandTypeNumber == 1){
			mSpriteMain.setX(pX - mSpriteMain.getWidth()/2.0f);
		}

		if (islandTypeNumber == 2){
			mSpriteMain.setX(pX - mSpriteMain.getWidth()/2.0f);
		}

		if (islandTypeNumber == 3){
			mSpriteMain.setX(pX - mSpriteMain.getWidth()/2.0f);
		}

		if (islandTypeNumber == 4){
			mSpriteMain.setX(pX - mSpriteMain.getWidth()/2.0f);
		}

		if (islandTypeNumber == 5){
			mSpriteMain.setX(pX - mSpriteMain.getWidth()/2.0f);
		}

		if (islandTypeNumber == 6){
			mSpriteMain.setX(pX - mSpriteMain.getWidth()/2.0f);
		}
		
		if (islandTypeNumber == 7){
			volcanoObject.setPositionX(pX);
		}
		
		if (islandTypeNumber == 8){
			mEasternIsland.setPositionX(pX);
		}

	}

	/**
	 * pY is the bottom edge. For a 150-high sprite, pY = 600 gives y = 450. Type 1 therefore sits
	 * 5% of its height higher than where the constructor, which subtracted only 95%, had placed
	 * it.
	 */
	public void setPositionY(float pY) {
		if (islandTypeNumber == 1){
			mSpriteMain.setY(pY - mSpriteMain.getHeight());
		}

		if (islandTypeNumber == 2){
			mSpriteMain.setY(pY - mSpriteMain.getHeight());
		}

		if (islandTypeNumber == 3){
			mSpriteMain.setY(pY - mSpriteMain.getHeight());
		}

		if (islandTypeNumber == 4){
			mSpriteMain.setY(pY - mSpriteMain.getHeight());
		}

		if (islandTypeNumber == 5){
			mSpriteMain.setY(pY - mSpriteMain.getHeight());
		}

		if (islandTypeNumber == 6){
			mSpriteMain.setY(pY - mSpriteMain.getHeight());
		}
		
		if (islandTypeNumber == 7){
			volcanoObject.setPositionY(pY - volcanoObject.getHeight());
		}
		
		if (islandTypeNumber == 8){
			mEasternIsland.setPositionY(pY - mEasternIsland.getHeight());
		}
	}

	/**
	 * Types 1 to 6 scale about the bottom-middle centre set in the constructor, so the base stays
	 * in place. Types 7 and 8 skip the call while their delegate is null.
	 */
	public void setScale(float pScale) {
		if (islandTypeNumber == 1){
			mSpriteMain.setScale(pScale);
		}

		if (islandTypeNumber == 2){
			mSpriteMain.setScale(pScale);
		}

		if (islandTypeNumber == 3){
			mSpriteMain.setScale(pScale);
		}

		if (islandTypeNumber == 4){
			mSpriteMain.setScale(pScale);
		}

		if (islandTypeNumber == 5){
			mSpriteMain.setScale(pScale);
		}

		if (islandTypeNumber == 6){
			mSpriteMain.setScale(pScale);
		}
		
		if (islandTypeNumber == 7 && volcanoObject != null){
			volcanoObject.setScale(pScale);
		}
		
		if (islandTypeNumber == 8 && mEasternIsland != null){
			mEasternIsland.setScale(pScale);
		}
	}

	/**
	 * For types 1 to 6 this returns the left edge, not the centre. After setPositionX(500) on a
	 * 200-wide sprite it returns 400, so it is not the inverse of setPositionX.
	 */
	public float getPositionX() {
		if (islandTypeNumber == 7 && volcanoObject != null){
			return volcanoObject.getPositionX();
		}
		else if (islandTypeNumber == 8 && mEasternIsland != null){
			return mEasternIsland.getPositionX();
		}
		return mSpriteMain.getX();
	}

	/**
	 * For types 1 to 6 this returns the top edge, not the base given to setPositionY.
	 */
	public float getPositionY() {
		if (islandTypeNumber == 7 && volcanoObject != null){
			return volcanoObject.getPositionY();
		}
		else if (islandTypeNumber == 8 && mEasternIsland != null){
			return mEasternIsland.getPositionY();
		}
		return mSpriteMain.getY();
	}

	public float getRotation() {
		return mSpriteMain.getRotation();
	}

	public float getWidth(){
		return mSpriteMain.getWidth();
	}

	public float getHeight(){
		return mSpriteMain.getHeight();
	}

	/**
	 * Scales the stored coordinates by the two factors. For types 1 to 6 the top-left corner is
	 * scaled, so x = 400 with correctionX = 1.5 becomes 600. Types 7 and 8 add half the width
	 * before passing x to the delegate's setPositionX, and pass the scaled y as is.
	 */
	public void correctSpritePosition(float correctionX, float correctionY){
		if (islandTypeNumber == 7 && volcanoObject != null){
			volcanoObject.setPositionX(volcanoObject.getPositionX() * correctionX + volcanoObject.getWidth() / 2);
			volcanoObject.setPositionY(volcanoObject.getPositionY() * correctionY);
		}
		else if (islandTypeNumber == 8 && mEasternIsland != null){
			mEasternIsland.setPositionX(mEasternIsland.getPositionX() * correctionX + mEasternIsland.getWidth() / 2);
			mEasternIsland.setPositionY(mEasternIsland.getPositionY() * correctionY);
		} else {
			mSpriteMain.setPosition(mSpriteMain.getX() * correctionX, (mSpriteMain.getY() * correctionY));
		}
		
	}


}

/*
 * Builds an island whose animated sprite gives off smoke from a particle system. An anchor sprite
 * at alpha 0 carries position, scale and rotation. The particle system and the animated sprite
 * hang from it, and the mask hangs from the animated sprite. setColor tints the island and the
 * smoke, and setMaskColor tints only the mask.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects.islands;

import android.opengl.GLES20;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import ru.lorbevex.tmwengine.entity.particle.ParticleSystem;
import ru.lorbevex.tmwengine.entity.particle.emitter.PointParticleEmitter;
import ru.lorbevex.tmwengine.entity.particle.initializer.ColorParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.initializer.VelocityParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.modifier.AlphaParticleModifier;
import ru.lorbevex.tmwengine.entity.particle.modifier.ExpireParticleModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.sprite.AnimatedSprite;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;

public class VolcanoIsland {

	float scaleX = 1.0f;
	float scaleY = 0.95f;
	float globalAlpha;
	
	
	Sprite mSpriteOrigin;
	AnimatedSprite mAnimSpriteMain;
	Sprite mSpriteMainMask;

	ParticleSystem particleSystem;
	PointParticleEmitter particleEmitter;
	ColorParticleInitializer colorInitializer;
	
	public VolcanoIsland(float pX, float pY, TexturesLoader mTextures) {
		// Same placement rule as the eastern island's anchor, without the lift: pX is the
		// horizontal centre and the bottom edge rests on pY.
		mSpriteOrigin = new Sprite(pX - mTextures.getIslandsSpriteWidth() / 2, pY - mTextures.getIsland07MaskTextures().getHeight(), mTextures.getIsland07MaskTextures());
		mSpriteOrigin.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// The anchor only carries transforms, and alpha 0 keeps its own mask texture from showing.
		mSpriteOrigin.setAlpha(0.0f);
		// Pivot at the bottom middle, and the starting scale is what setScale(1) would give.
		mSpriteOrigin.setScaleCenter(mTextures.getIsland07MaskTextures().getWidth() / 2, mTextures.getIsland07MaskTextures().getHeight());
		mSpriteOrigin.setScale(scaleX, scaleY);
		mAnimSpriteMain = new AnimatedSprite(0, 0, mTextures.getIsland07AnimatedTextures());
		mSpriteMainMask = new Sprite(0, 0, mTextures.getIsland07MaskTextures());
		
		mAnimSpriteMain.animate(100);
		
		// The emitter sits on the top edge, 35% of the way across the sprite. Its coordinates are
		// in the anchor's local space because the particle system is the anchor's child.
		particleEmitter = new PointParticleEmitter(mAnimSpriteMain.getWidth() * 0.35f, 0);
		particleSystem = new ParticleSystem(particleEmitter, 2, 8, 36, mTextures.getSmokeTextureRegion());
		particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		// Smaller islands get slower smoke
		if(mTextures.getIslandsSpriteWidth() == 128.0f) {
			particleSystem.addParticleModifier(new ExpireParticleModifier(10.0f));
			particleSystem.addParticleInitializer(new VelocityParticleInitializer(-5.0f, 5.0f, -10.0f, -17.0f));
			particleSystem.addParticleModifier(new AlphaParticleModifier(5.0f, 10.0f, 0.8f, 0.0f));
		}else{
			particleSystem.addParticleModifier(new ExpireParticleModifier(10.0f));
			particleSystem.addParticleInitializer(new VelocityParticleInitializer(-8.0f, 8.0f, -15.0f, -35.0f));
			particleSystem.addParticleModifier(new AlphaParticleModifier(5.0f, 10.0f, 0.8f, 0.0f));
		}
	}
	
	public void attachToScene(Scene pScene) {
		pScene.attachChild(mSpriteOrigin);
		
		// Attached before the animated sprite, so the smoke is drawn first, beneath the island.
		mSpriteOrigin.attachChild(particleSystem);
		mSpriteOrigin.attachChild(mAnimSpriteMain);
		
		mAnimSpriteMain.attachChild(mSpriteMainMask);
	}
	
	public void setRotation(float rotation) {
		mSpriteOrigin.setRotation(rotation);
	}
	
	public void setColor(float pRed, float pGreen, float pBlue, float alpha) {
		mAnimSpriteMain.setColor(pRed, pGreen, pBlue, alpha);
		// Smoke is tinted only through an initializer, so the colour reaches particles spawned
		// after this call. It replaces the one an earlier call added.
		particleSystem.removeParticleInitializer(colorInitializer);
		colorInitializer = new ColorParticleInitializer(pRed, pGreen, pBlue);
		particleSystem.addParticleInitializer(colorInitializer);
		this.globalAlpha = alpha;
	}
	
	public void setMaskColor(float pRed, float pGreen, float pBlue, float alpha) {
		mSpriteMainMask.setColor(pRed, pGreen, pBlue, alpha);
	}
	
	public void setPositionX(float pX) {
		mSpriteOrigin.setX(pX - mSpriteOrigin.getWidth() / 2);
	}
	
	public void setPositionY(float pY) {
		mSpriteOrigin.setY(pY);
	}
	
	public void setScale(float pScale) {
		// pScale 1 gives 1 by 0.95, and pScale 0.8 gives 0.8 by 0.75.
		mSpriteOrigin.setScale(scaleX - (1 - pScale), scaleY - (1 - pScale));
	}
	
	public float getPositionX() {
		return mSpriteOrigin.getX();
	}
	
	public float getPositionY() {
		return mSpriteOrigin.getY();
	}
	
	public float getWidth() {
		return mSpriteOrigin.getWidth();
	}
	
	public float getHeight() {
		return mSpriteOrigin.getHeight();
	}
}

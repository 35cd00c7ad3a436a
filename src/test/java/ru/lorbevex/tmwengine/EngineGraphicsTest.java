/*
 * Robolectric tests that drive the engine's graphics classes by hand. Each test builds entities,
 * advances them with onUpdate in seconds, and checks the result either through getters or by
 * drawing into a Bitmap and sampling pixels. The strip helper draws an entity through a 100 by 10
 * camera and turns ten sample pixels into a string of letters, so parallax and child order can be
 * compared as text. Frames given to animate as an explicit array, and to stopAnimation, are
 * one-based, while getCurrentTileIndex is zero-based. The texture test changes the factory's
 * static asset base path and sets it back before its asserts.
 */
package ru.lorbevex.tmwengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.particle.Particle;
import ru.lorbevex.tmwengine.entity.particle.ParticleSystem;
import ru.lorbevex.tmwengine.entity.particle.emitter.PointParticleEmitter;
import ru.lorbevex.tmwengine.entity.particle.emitter.RectangleParticleEmitter;
import ru.lorbevex.tmwengine.entity.particle.initializer.ColorParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.initializer.VelocityParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.modifier.AlphaParticleModifier;
import ru.lorbevex.tmwengine.entity.particle.modifier.ExpireParticleModifier;
import ru.lorbevex.tmwengine.entity.primitive.Rectangle;
import ru.lorbevex.tmwengine.entity.scene.parallaxobjects.AutoParallaxForeground;
import ru.lorbevex.tmwengine.entity.scene.parallaxobjects.ParallaxForeground;
import ru.lorbevex.tmwengine.entity.sprite.AnimatedSprite;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;
import ru.lorbevex.tmwengine.opengl.texture.TextureManager;
import ru.lorbevex.tmwengine.opengl.texture.TextureOptions;
import ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import ru.lorbevex.tmwengine.opengl.texture.bitmap.BitmapTexture.BitmapTextureFormat;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;
import ru.lorbevex.tmwengine.opengl.texture.region.TiledTextureRegion;

/**
 * What the engine shows: animated frames, parallax, particles, textures and the drawing of a tree.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineGraphicsTest {
	/**
	 * Premultiplied bilinear options shared by every atlas these tests build.
	 */
	private static final TextureOptions BILINEAR = TextureOptions.BILINEAR_PREMULTIPLYALPHA;

	@Test
	public void animationShowsOneBasedFramesForItsLoopsThenTellsItsListener() {
		// A 64 by 64 region cut into a 4 by 4 grid gives 16 tiles, with zero-based indexes 0 to
		// 15.
		final AnimatedSprite sprite = new AnimatedSprite(0, 0,
				new TiledTextureRegion(new BitmapTextureAtlas(64, 64, BILINEAR), 0, 0, 64, 64, 4, 4));
		// One-element array so the listener lambda can count finished runs.
		final int[] ends = { 0 };
		// Frame 16 lasts 250 ms and frame 3 lasts 500 ms, so each pass takes 750 ms and two passes
		// take 1.5 s.
		sprite.animate(new long[] { 250, 500 }, new short[] { 16, 3 }, 2, s -> ends[0]++);
		// Before any update, one-based frame 16 shows as tile index 15.
		assertEquals(15, tile(sprite));
		sprite.onUpdate(0.25f);
		// The first frame's 250 ms are used up, so frame 3 (index 2) shows.
		assertEquals(2, tile(sprite));
		sprite.onUpdate(0.5f); // the second of two passes
		assertEquals(15, tile(sprite));
		// At 1.25 s, 250 ms of the second pass's frame 3 remain, so the listener has not fired
		// yet.
		sprite.onUpdate(0.5f);
		assertEquals(0, ends[0]);
		// This update reaches 1.5 s, which ends both passes and fires the listener once.
		sprite.onUpdate(0.25f);
		assertEquals(1, ends[0]);
		sprite.onUpdate(10);
		assertEquals(2, tile(sprite)); // it rests on the last frame
		sprite.animate(new long[] { 250, 250 }, new short[] { 1, 2 }, 0, s -> ends[0]++); // 0: one pass
		// The single 500 ms pass ends exactly on this update, so the listener fires and frame 2
		// (index 1) stays.
		sprite.onUpdate(0.5f);
		assertEquals(2, ends[0]);
		assertEquals(1, tile(sprite));
		// The looping form takes no listener. With a 500 ms cycle, 100.25 s lands 0.25 s into a
		// cycle, which is the start of frame 8 (index 7).
		sprite.animate(new long[] { 250, 250 }, new short[] { 7, 8 }, true);
		sprite.onUpdate(100.25f);
		assertEquals(7, tile(sprite));
		sprite.animate(250); // every tile in turn, forever
		// 17 steps of 250 ms over 16 tiles wrap once and land on index 1.
		sprite.onUpdate(0.25f * 17);
		assertEquals(1, tile(sprite));
		// One-based frame 9 shows as index 8, and later updates leave it there. ends stays 2
		// because none of the later runs had a listener.
		sprite.stopAnimation(9);
		sprite.onUpdate(1);
		assertEquals(8, tile(sprite));
		assertEquals(2, ends[0]);
	}

	/**
	 * Zero-based tile index of the sprite's tiled region, the form every assert compares.
	 */
	private static int tile(final AnimatedSprite pSprite) {
		return pSprite.getTextureRegion().getCurrentTileIndex();
	}

	@Test
	public void parallaxRepeatsItsShapeAcrossTheCameraAndWrapsAsItsValueGrows() {
		// A 40 px red shape with a 10 px blue mark at its left edge, so each copy samples as b
		// followed by three r.
		final Rectangle tile = new Rectangle(0, 0, 40, 10);
		tile.setColor(1, 0, 0);
		final Rectangle mark = new Rectangle(0, 0, 10, 10);
		mark.setColor(0, 0, 1);
		tile.attachChild(mark);
		final int[] updates = { 0 };
		// Counts how often the parallax passes its update on to the entity it holds.
		tile.registerUpdateHandler(new ru.lorbevex.tmwengine.engine.handler.IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				updates[0]++;
			}

			@Override
			public void reset() {
			}
		});
		// With the entity's -1 factor, one second of update moves the copies 10 px left, as the
		// next asserts show.
		final AutoParallaxForeground parallax = new AutoParallaxForeground(10);
		parallax.attachParallaxEntity(new ParallaxForeground.ParallaxEntity(-1, tile));
		// one letter per 10 px of a 100 px camera: b the 10 px mark, r the rest of each 40 px copy
		assertEquals("brrrbrrrbr", strip(parallax));
		parallax.onUpdate(1); // 10 px left
		assertEquals("rrrbrrrbrr", strip(parallax));
		// 10 + 130 = 140 px, and 140 mod 40 = 20, so the copies start at -20, 20 and 60, and the
		// marks cover 20-30 and 60-70.
		parallax.onUpdate(13); // 140 px left: as 20
		assertEquals("rrbrrrbrrr", strip(parallax));
		// 50 - 140 = -90, which on the 40 px period matches -10. That gives copies at -10, 30 and
		// 70, the same strip as after the first 10 px.
		tile.setX(50); // a shape that starts right of the camera's left edge is repeated back to it
		assertEquals("rrrbrrrbrr", strip(parallax));
		assertEquals(2, updates[0]); // it updates what it holds
	}

	private static String strip(final Entity pEntity) {
		// The camera is the size of the bitmap, so world x equals pixel x.
		final Bitmap bitmap = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
		pEntity.onDraw(new Canvas(bitmap), new Camera(0, 0, 100, 10));
		final StringBuilder strip = new StringBuilder();
		// Samples the middle of each 10 px column at row 5. Any color other than pure red or pure
		// blue becomes '.'.
		for (int x = 5; x < 100; x += 10) {
			final int pixel = bitmap.getPixel(x, 5);
			strip.append(pixel == Color.RED ? 'r' : pixel == Color.BLUE ? 'b' : '.');
		}
		return strip.toString();
	}

	@Test
	public void childrenDrawOverTheirParentInAttachOrderWithTheirOwnAlpha() {
		final Rectangle carrier = new Rectangle(0, 0, 100, 10);
		carrier.setColor(1, 0, 0, 0); // hidden, as VolcanoIsland's carrier
		final Rectangle first = new Rectangle(10, 0, 60, 10);
		first.setColor(0, 0, 1);
		final Rectangle second = new Rectangle(50, 0, 40, 10);
		second.setColor(1, 0, 0);
		carrier.attachChild(first);
		carrier.attachChild(second);
		// The 15-45 px samples hit only the blue child. The 55-85 px samples hit the red child,
		// which covers the blue one where they overlap at 50-70. The two end samples miss both,
		// and the zero-alpha parent shows nowhere.
		assertEquals(".bbbbrrrr.", strip(carrier));
	}

	@Test
	public void particlesComeAtTheirRateUpToTheCapMoveAndExpireAtTheirAge() {
		final TextureRegion region = new TextureRegion(new BitmapTextureAtlas(8, 8, BILINEAR), 0, 0, 8, 8);
		// The rate is fixed at 100 per second but capped at 5, so two 1 s updates would make 200
		// and only 5 exist.
		final ParticleSystem capped = new ParticleSystem(new PointParticleEmitter(0, 0), 100, 100, 5, region);
		capped.onUpdate(1);
		capped.onUpdate(1);
		assertEquals(5, capped.getParticleCount());

		// Four per second means one birth per 0.25 s tick; the cap of 100 never binds here.
		final ParticleSystem steady = new ParticleSystem(new PointParticleEmitter(3, 4), 4, 4, 100, region);
		final List<Particle> born = new ArrayList<>();
		// Records each new particle in birth order so that individual particles can be inspected
		// later.
		steady.addParticleInitializer((p, r) -> born.add(p));
		// Both ranges are single values, so every particle moves at exactly (8, -4) per second.
		steady.addParticleInitializer(new VelocityParticleInitializer(8, 8, -4, -4));
		steady.addParticleModifier(new ExpireParticleModifier(1));
		// Fades alpha from 0.8 to 0 between ages 0.5 s and 1 s.
		steady.addParticleModifier(new AlphaParticleModifier(0.5f, 1, 0.8f, 0));
		for (int i = 0; i < 12; i++) {
			steady.onUpdate(0.25f); // one born a tick, each lives four
		}
		// 12 ticks gave 12 births, and a 1 s life at 0.25 s per tick keeps only the last four
		// alive.
		assertEquals(12, born.size());
		assertEquals(4, steady.getParticleCount());
		final Particle first = born.get(0);
		assertTrue(first.isDead());
		assertEquals(11f, first.getX(), 1e-5f); // (3, 4) + 1 s of (8, -4)
		assertEquals(0f, first.getY(), 1e-5f);
		assertEquals(0.4f, born.get(8).getAlpha(), 1e-5f); // 0.75 s old: half faded from 0.8
		steady.addParticleInitializer(new ColorParticleInitializer(1, 0, 0)); // reaches later ones only
		steady.onUpdate(0.25f);
		// Particle 12 is the first to get the red color, so its green is 0. Particle 11 kept its
		// full green.
		assertEquals(0f, born.get(12).getGreen(), 0);
		assertEquals(1f, born.get(11).getGreen(), 0);

		// Centered at (10, 20) with width 4 and height 6, so offsets must fall within 8-12 by
		// 17-23, ends included.
		final RectangleParticleEmitter emitter = new RectangleParticleEmitter(10, 20, 4, 6);
		final Random random = new Random();
		for (int i = 0; i < 100; i++) {
			final float[] at = emitter.getPositionOffset(random);
			assertTrue(at[0] >= 8 && at[0] <= 12 && at[1] >= 17 && at[1] <= 23);
		}
	}

	@Test
	public void regionsTakeTheirImageSizeAndAnAtlasLoadsWhenTheManagerIsAsked() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		// The factory puts this path in front of each asset name, matching the full path opened
		// directly further down.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ldpi/");
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(256, 128, BILINEAR);
		// The island sits at (0, 0) and the mask at (128, 0), side by side in the 256 by 128
		// atlas.
		final TextureRegion island = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, "skyislands/SkyIsland01_ldpi.png", 0, 0);
		final TextureRegion mask = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, "skyislands/SkyIsland01Mask_ldpi.png", 128, 0);
		final BitmapTextureAtlas sheetAtlas = new BitmapTextureAtlas(256, 512, BitmapTextureFormat.RGB_565, BILINEAR);
		final TiledTextureRegion whales = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sheetAtlas, context, "Whale_ldpi.png", 0, 0, 4, 8);
		// A missing asset fails right at region creation.
		assertThrows(IllegalArgumentException.class,
				() -> BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, "none.png", 0, 0));
		// The base path is static, so it is restored right after the last lookup.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		assertEquals(128, island.getWidth());
		assertEquals(128, mask.getHeight());
		assertEquals(64, whales.getTileWidth()); // 256 / 4
		assertEquals(64, whales.getTileHeight()); // 512 / 8
		// Creating regions does not build the atlas bitmap; it stays null until a TextureManager
		// loads it.
		assertFalse(atlas.isLoadedToHardware());
		assertNull(atlas.getBitmap());
		// Separate manager instances each load their atlas. Afterwards each bitmap exists at the
		// atlas's full size and in its own pixel format.
		new TextureManager().loadTexture(atlas);
		new TextureManager().loadTexture(sheetAtlas);
		assertTrue(atlas.isLoadedToHardware());
		assertEquals(256, atlas.getBitmap().getWidth());
		assertEquals(Bitmap.Config.RGB_565, sheetAtlas.getBitmap().getConfig());
		final Bitmap image;
		// Decodes the mask straight from the assets to serve as the reference image.
		try (InputStream in = context.getAssets().open("gfx/ldpi/skyislands/SkyIsland01Mask_ldpi.png")) {
			image = BitmapFactory.decodeStream(in);
		}
		assertEquals(image.getPixel(64, 64), atlas.getBitmap().getPixel(128 + 64, 64)); // placed where asked
		// a sprite draws its region, and a deep copy of a sheet shows its own tile
		final Bitmap drawn = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
		// The sprite's region is the mask, so a 128 by 128 camera at the origin shows it pixel for
		// pixel.
		new Sprite(0, 0, mask).onDraw(new Canvas(drawn), new Camera(0, 0, 128, 128));
		assertEquals(image.getPixel(64, 64), drawn.getPixel(64, 64));
		// One-based frame 5 gives index 4 on the copy while the original stays at 0, so the copy
		// keeps its own tile index.
		final TiledTextureRegion copy = whales.deepCopy();
		new AnimatedSprite(0, 0, copy).stopAnimation(5);
		assertEquals(4, copy.getCurrentTileIndex());
		assertEquals(0, whales.getCurrentTileIndex());
	}
}

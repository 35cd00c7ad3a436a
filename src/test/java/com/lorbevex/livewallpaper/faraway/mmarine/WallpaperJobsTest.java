/*
 * Drives the real wallpaper service under Robolectric through the Wallpaper helper, with one test
 * for each job: starting and drawing, the palette by time of day, scene contents, settings applied
 * on resume, pause and resume, home-screen offsets, touches, rotation and behaviour over time.
 * Every test builds its own Wallpaper and ticks the engine by hand with steps of known length, so
 * timings and positions can be asserted exactly. Settings go to shared preferences either before
 * the Wallpaper is built, so the first scene reads them, or through apply, which rebuilds on the
 * next tick. Private scene fields are read by name through Wallpaper.get.
 */
package com.lorbevex.livewallpaper.faraway.mmarine;

import static com.lorbevex.livewallpaper.faraway.mmarine.Wallpaper.STAR_COLOURS;
import static com.lorbevex.livewallpaper.faraway.mmarine.Wallpaper.child;
import static com.lorbevex.livewallpaper.faraway.mmarine.Wallpaper.children;
import static com.lorbevex.livewallpaper.faraway.mmarine.Wallpaper.get;
import static com.lorbevex.livewallpaper.faraway.mmarine.Wallpaper.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import com.lorbevex.livewallpaper.faraway.mmarine.objects.IslandObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.StarObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.SunMoonObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.skyislands.FarmSkyIsland;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.particle.Particle;
import ru.lorbevex.tmwengine.entity.particle.ParticleSystem;
import ru.lorbevex.tmwengine.entity.sprite.AnimatedSprite;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;

/**
 * The jobs the wallpaper offers, each driven through the real FarAwayWallpaperService.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {
	/**
	 * A shorthand for the press action used by most of the touches.
	 */
	private static final int DOWN = MotionEvent.ACTION_DOWN;
	private Wallpaper w;

	@After
	public void close() {
		if (this.w != null) {
			this.w.close();
		}
	}

	// Job 1: it starts and draws the scene
	@Test
	public void startsAndDrawsTheSceneWithArtForTheLongerScreenSide() {
		// A 480x800 screen, whose longer side is above 600, so the HDPI art is chosen.
		this.w = new Wallpaper(480, 800);
		assertEquals(256f, this.w.service.mTextures.getIslandsSpriteWidth(), 0); // HDPI: 800 > 600
		this.w.run(2, 0.5f); // the black cover over a new scene has faded
		final Bitmap frame = this.w.holder.copyFrame();
		final Set<Integer> colours = new HashSet<>();
		// Samples every tenth pixel in both directions, 48x80 points.
		for (int y = 0; y < 800; y += 10) {
			for (int x = 0; x < 480; x += 10) {
				// Every sampled pixel must be fully opaque, so nothing of the surface shows
				// through the scene.
				assertEquals(0xFF, Color.alpha(frame.getPixel(x, y)));
				colours.add(frame.getPixel(x, y));
			}
		}
		// More than ten distinct colours shows that real art was drawn, not a flat fill.
		assertTrue(colours.size() > 10);
		// the longer side picks the art, in either orientation: HDPI above 600 px, LDPI up to 600
		for (final int[] screen : new int[][] { { 800, 480, 256 }, { 360, 600, 128 } }) {
			// Each Wallpaper starts its own service, so the previous one is closed first.
			this.w.close();
			this.w = new Wallpaper(screen[0], screen[1]);
			assertEquals(screen[2], this.w.service.mTextures.getIslandsSpriteWidth(), 0);
		}
	}

	// Job 2: time of day
	@Test
	public void storedTimeOfDayOrTheClockPicksThePalette() {
		// Nothing is stored yet, so the default setting applies.
		this.w = new Wallpaper(); // daytime_list 3 unless stored
		this.assertPalette(Color.BLACK, 0.2f, 0.35f, 0.6f, 1f); // night
		// apply stores the value, hides and shows the wallpaper and ticks once, so the rebuilt
		// scene is the one checked next.
		this.w.apply(e -> e.putString("daytime_list", "9"));
		this.assertPalette(Color.BLACK, 0.95f, 0.85f, 0.75f, 1f); // sunrise
		this.w.apply(e -> e.putString("daytime_list", "15"));
		this.assertPalette(Color.rgb(217, 230, 255), 0.5f, 0.65f, 0.95f, 0.7f); // day
		this.w.apply(e -> e.putBoolean("daytime_custom", true).putInt("faraway_seekBar_back_color_r", 40)
				.putInt("faraway_seekBar_back_color_g", 50).putInt("faraway_seekBar_back_color_b", 60));
		// With daytime_custom set, the stored channels 40, 50 and 60 lead to this sky and tint.
		this.assertPalette(Color.rgb(102, 128, 153), 0.4f, 0.5f, 0.6f, 1f);
		assertEquals(0.7f, ((Sprite) get(this.w.scene(), "seaSprite01")).getRed(), 1e-6f); // (40+100)/2
		// 0 follows the clock: 7 to 8 o'clock is sunrise
		Wallpaper.atLocalHour(7, () -> this.w.apply(e -> e.putBoolean("daytime_custom", false).putString("daytime_list", "0")));
		this.assertPalette(Color.BLACK, 0.95f, 0.85f, 0.75f, 1f);
	}

	/**
	 * Checks the sky colour, then the background sprite's red, green, blue and alpha, each within
	 * 1e-6.
	 */
	private void assertPalette(final int pSky, final float... pBackTint) {
		final Sprite back = get(this.w.scene(), "backgroundSprite");
		assertEquals(pSky, this.w.scene().getBackground().getColor());
		assertArrayEquals(pBackTint, new float[] { back.getRed(), back.getGreen(), back.getBlue(), back.getAlpha() }, 1e-6f);
	}

	// Job 3: scene contents follow the settings
	@Test
	public void sceneHoldsWhatTheSettingsChooseWithTheirModelAndPosition() {
		// Committed before the Wallpaper is built, so the first scene already reads them.
		prefs().putString("objects_sailing_thing", "2").putString("objects_sky_island_tune_model", "2")
				.putInt("objects_sky_island_position", 70).putString("objects_near_island_tune_model", "4")
				.putInt("objects_near_island_position", 30).putString("objects_middle_island_tune_model", "5")
				.putInt("objects_middle_island_position", 60).putString("objects_far_island_tune_model", "6")
				.putInt("objects_far_island_position", 90).commit();
		this.w = new Wallpaper();
		final SceneGroup s = this.w.scene();
		// Sailing thing 2 puts the whale in the scene, so there is no boat.
		assertNull(get(s, "boatObject"));
		assertSame(s, ((Entity) get(s, "mWhaleObject", "mSprite")).getParent());
		assertSame(s, ((Entity) get(s, "airshipObject", "mSprite")).getParent());
		assertSame(s, ((SunMoonObject) get(s, "sunMoonObject")).getSprite().getParent());
		assertNotNull(child(s, ParticleSystem.class)); // clouds
		// Sky model 2 is the workshop, so the farm island is left out.
		assertNull(get(s, "islandSkyObject", "farmSkyIsland"));
		final Sprite workshop = get(s, "islandSkyObject", "workshopSkyIsland", "mSpriteMain");
		assertSame(s, workshop.getParent());
		assertSame(this.w.service.mTextures.getSkyIsland02Textures(1, false), workshop.getTextureRegion());
		// At position 70 on a 720-pixel screen, the expected left edge is 0.7 × 720 − 128 = 376.
		assertEquals(0.7f * 720 - 128, workshop.getX(), 1e-3f);
		this.assertIsland(this.w.service.mTextures.getIsland04Textures(1, false), "islandNearObject", 0.3f);
		this.assertIsland(this.w.service.mTextures.getIsland05Textures(1, false), "islandMidObject", 0.6f);
		this.assertIsland(this.w.service.mTextures.getIsland06Textures(1, false), "islandFarObject", 0.9f);
	}

	/**
	 * Checks that the island uses the model's art, sits directly in the scene and is centred at
	 * its position share of the width: 0.3 gives 216.
	 */
	private void assertIsland(final Object pModelArt, final String pIsland, final float pPosition) {
		final IslandObject island = get(this.w.scene(), pIsland);
		final Sprite main = get(island, "mSpriteMain");
		assertSame(pModelArt, main.getTextureRegion());
		assertSame(this.w.scene(), main.getParent());
		assertEquals(pPosition * 720, island.getPositionX() + island.getWidth() / 2, 1e-3f);
	}

	@Test
	public void sceneLeavesOutWhatTheSettingsTurnOff() {
		prefs().putBoolean("objects_clouds", false).putBoolean("objects_airship", false).putBoolean("objects_orb", false)
				.putBoolean("objects_near_island_on", false).putBoolean("objects_middle_island_on", false)
				.putBoolean("objects_far_island_on", false).putBoolean("objects_sky_island_on", false).commit();
		this.w = new Wallpaper();
		final SceneGroup s = this.w.scene();
		// The sailing-thing setting is not changed, so the boat is present.
		assertSame(s, ((Entity) get(s, "boatObject", "mSprite")).getParent()); // sailing thing 1
		for (final String left : new String[] { "mWhaleObject", "airshipObject", "sunMoonObject", "islandNearObject",
				"islandMidObject", "islandFarObject", "islandSkyObject" }) {
			// The field name is the assertion message, so a failure shows which object was left
			// in.
			assertNull(left, get(s, left));
		}
		// sky, 20 stars, 3 sea lines, the boat and the cover that reveals the scene: no clouds
		assertEquals(26, children(s).size());
		// A scene without clouds holds no particle system at all.
		assertNull(child(s, ParticleSystem.class));
	}

	// Job 4: a settings change is applied on the next resume
	@Test
	public void settingsChangeIsAppliedOnTheNextResumeByTheUpdateThreadAtTheNewFrameRate() {
		this.w = new Wallpaper();
		final SceneGroup before = this.w.scene();
		// Committed while the wallpaper keeps running, so the current scene should ignore it.
		prefs().putString("objects_sailing_thing", "2").putString("system_setfps", "30").commit();
		this.w.run(1, 0.5f);
		assertSame(before, this.w.scene());
		// Still the old rate: 1e9 / 18 ≈ 55,555,555 ns a frame.
		assertEquals(1000000000L / 18, this.w.fps().getFrameLengthNanoseconds());
		this.w.pause();
		this.w.resume();
		// After the resume the frame length becomes 1e9 / 30 ≈ 33,333,333 ns.
		assertEquals(1000000000L / 30, this.w.fps().getFrameLengthNanoseconds());
		assertSame(before, this.w.scene()); // rebuilt by the next tick, not on resume
		// The first tick after the resume builds the new scene, with the whale in place of the
		// boat.
		this.w.tick(0.05f);
		assertNotSame(before, this.w.scene());
		assertNull(get(this.w.scene(), "boatObject"));
		assertNotNull(get(this.w.scene(), "mWhaleObject"));
	}

	// Job 5: pause and resume
	@Test
	public void pauseStopsTheSceneAndResumeRampsItsSpeedBackToExactlyOne() {
		this.w = new Wallpaper();
		// The child count is taken only after the cover is gone, so it is the scene's settled
		// size.
		this.w.run(2, 0.5f); // the cover over a new scene is gone
		final SceneGroup scene = this.w.scene();
		final int children = children(scene).size();
		synchronized (this.w.fps()) { // the engine's own thread cannot tick while this holds its lock
			this.w.fps().start(); // running, as while visible
			this.w.pause();
			// Hiding the wallpaper stops the engine.
			assertFalse(this.w.fps().isRunning());
			this.w.engine.onVisibilityChanged(true);
			assertTrue(this.w.fps().isRunning());
			// Stopped again before the lock is released, so only the test's ticks move the scene.
			this.w.fps().stop();
		}
		assertSame(scene, this.w.scene()); // nothing changed: no rebuild
		// The scene is slowed down to 0.02 right after the resume.
		assertEquals(0.02f, scene.getSpeed(), 0);
		// Five ticks of 0.05 s put the ramp part way toward normal speed.
		this.w.run(0.25f, 0.05f);
		assertTrue(scene.getSpeed() > 0.02f && scene.getSpeed() < 1);
		this.w.run(1.75f, 0.05f);
		// 1.75 s more, 2 s of ramp in all, and the speed is exactly 1.
		assertEquals(1f, scene.getSpeed(), 0);
		assertEquals(children, children(scene).size() - 1); // the ramp's carrier is still there
		this.w.run(2, 0.5f);
		assertEquals(1f, scene.getSpeed(), 0);
		assertEquals(children, children(scene).size()); // and is gone after its 2 s
	}

	// Job 6: home-screen offset
	@Test
	public void homeScreenOffsetMovesEachLayerByItsFactor() {
		this.w = new Wallpaper();
		// The scene is offset by half the width; the step and pixel arguments do not enter the
		// expected values here.
		this.w.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -180, 0);
		final SceneGroup s = this.w.scene();
		// 360 pixels for a 720-pixel screen; each layer moves by its own share of it.
		final float shift = 720 * 0.5f;
		// The background moves by 1 percent, 3.6 pixels to the left.
		assertEquals(-0.01f * shift, ((Sprite) get(s, "backgroundSprite")).getX(), 1e-3f);
		assertEquals(-0.06f * shift, ((Sprite) get(s, "seaSprite01")).getX(), 1e-3f);
		assertEquals(-0.18f * shift, ((Sprite) get(s, "seaSprite02")).getX(), 1e-3f);
		assertEquals(-0.3f * shift, ((Sprite) get(s, "seaSprite03")).getX(), 1e-3f);
		final FarmSkyIsland sky = get(s, "islandSkyObject", "farmSkyIsland");
		// The sky island's centre starts at a quarter of the width and moves by 0.1 of the shift:
		// 180 − 36 = 144.
		assertEquals(0.25f * 720 - 0.1f * shift, sky.getPositionX() + sky.getWidth() / 2, 1e-3f);
		// Each row holds the island field, its centre share of the width and its parallax factor;
		// the near island gives 612 − 108 = 504.
		for (final Object[] island : new Object[][] { { "islandNearObject", 0.85f, 0.3f }, { "islandMidObject", 0.15f, 0.2f },
				{ "islandFarObject", 0.5f, 0.05f } }) {
			final IslandObject o = get(s, (String) island[0]);
			assertEquals((Float) island[1] * 720 - (Float) island[2] * shift, o.getPositionX() + o.getWidth() / 2, 1e-3f);
		}
	}

	// Job 7: touches
	@Test
	public void touchedStarBlinksAndTakesANewColour() {
		this.w = new Wallpaper();
		final StarObject star = get(this.w.scene(), "starObject07");
		final Sprite glow = get(star, "mSpriteGlow");
		final Sprite base = get(star, "mSpriteBase");
		// The colour number and glow scale are saved before the touch, to be compared after the
		// blink.
		final int colour = star.getColorNumber();
		final float scale = glow.getScaleX();
		// Touches the glow sprite's centre, mapped to screen coordinates.
		this.w.touch(DOWN, glow);
		// One second in, the colour has changed and the glow is at its peak of 1.5 times the
		// scale.
		this.w.tick(1);
		assertNotEquals(colour, star.getColorNumber());
		assertEquals(1.5f * scale, glow.getScaleX(), 0); // the blink's peak
		// Three seconds in, the glow is back to its old scale after a full turn of 360 degrees.
		this.w.tick(2);
		assertEquals(scale, glow.getScaleX(), 0);
		assertEquals(360f, glow.getRotation(), 0);
		// The glow and the base both take the exact channels listed for the new colour number.
		final float[] now = STAR_COLOURS[star.getColorNumber()];
		assertArrayEquals(now, new float[] { glow.getRed(), glow.getGreen(), glow.getBlue() }, 0);
		assertArrayEquals(now, new float[] { base.getRed(), base.getGreen(), base.getBlue() }, 0);
	}

	@Test
	public void touchedIslandsOfType2_3_5AndTheWorkshopAnswer() {
		prefs().putString("objects_near_island_tune_model", "5").putString("objects_sky_island_tune_model", "2").commit();
		this.w = new Wallpaper(); // middle island 2, far island 3
		final SceneGroup s = this.w.scene();
		// 2: a press switches its two lights, the release leaves them so
		final Sprite mask2 = get(s, "islandMidObject", "mSpriteMainMask");
		final Sprite light = get(s, "islandMidObject", "mSpritePart02");
		this.w.touch(DOWN, mask2);
		this.w.tick(0.1f);
		// The first press turns the light off.
		assertEquals(0f, light.getAlpha(), 0);
		this.w.touch(MotionEvent.ACTION_UP, mask2);
		this.w.tick(0.1f);
		// A release changes nothing.
		assertEquals(0f, light.getAlpha(), 0);
		this.w.touch(DOWN, mask2);
		this.w.tick(0.1f);
		// The second press turns it back on.
		assertEquals(1f, light.getAlpha(), 0);
		// 3: the first press rolls the eyes, the next fades the big part in and plays it
		final Sprite mask3 = get(s, "islandFarObject", "mSpriteMainMask");
		final AnimatedSprite eyes = get(s, "islandFarObject", "mAnimSpritePart02");
		final AnimatedSprite big = get(s, "islandFarObject", "mAnimSpritePart01");
		this.w.touch(DOWN, mask3);
		this.w.tick(0.25f);
		// A quarter second after the first press the eyes are on tile 2, while the big part is
		// still hidden.
		assertEquals(2, eyes.getTextureRegion().getCurrentTileIndex());
		assertEquals(0f, big.getAlpha(), 0);
		this.w.touch(DOWN, mask3);
		// After the second press, 0.8 s is enough for the big part to be fully visible.
		this.w.tick(0.8f);
		assertEquals(1f, big.getAlpha(), 0);
		this.w.tick(0.25f);
		// A quarter second later the big part has moved on to tile 1.
		assertEquals(1, big.getTextureRegion().getCurrentTileIndex());
		// 5: the idle part hides while the other plays once, then comes back and loops again
		final AnimatedSprite idle = get(s, "islandNearObject", "mAnimSpritePart02");
		final AnimatedSprite once = get(s, "islandNearObject", "mAnimSpritePart03");
		this.w.touch(DOWN, get(s, "islandNearObject", "mSpriteMainMask"));
		this.w.tick(0.1f);
		// 3.1 s after the press the one-off part is still playing and the idle part is still
		// hidden.
		this.w.tick(3);
		assertEquals(0f, idle.getAlpha(), 0);
		assertEquals(1f, once.getAlpha(), 0);
		this.w.tick(0.1f); // 3.2 s: past the 3.19 s run
		assertEquals(1f, idle.getAlpha(), 0);
		assertEquals(0f, once.getAlpha(), 0);
		this.w.tick(0.25f);
		// Once it is back, the idle part loops again and has reached tile 2 after a quarter
		// second.
		assertEquals(2, idle.getTextureRegion().getCurrentTileIndex());
		// workshop: frames 9..16, 1..8 of 50 ms, five times, then it rests on frame 8
		final AnimatedSprite part = get(s, "islandSkyObject", "workshopSkyIsland", "mAnimSpritePart01");
		this.w.touch(DOWN, get(s, "islandSkyObject", "workshopSkyIsland", "mSpriteMainMask"));
		this.w.tick(0.01f);
		// 0.01 s in, the first frame of the sequence shows, frame 9, which is index 8.
		assertEquals(8, part.getTextureRegion().getCurrentTileIndex());
		this.w.tick(3.5f); // frame 71, in the fifth pass: 15
		// 3.51 s is 70 whole frames of 50 ms, so frame 71 shows; 64 frames fill four passes, and
		// the seventh step of the fifth pass is frame 15, index 14.
		assertEquals(14, part.getTextureRegion().getCurrentTileIndex());
		this.w.tick(0.5f);
		// At 4.01 s the 80 frames of five passes are over, so it rests on frame 8, index 7.
		assertEquals(7, part.getTextureRegion().getCurrentTileIndex());
		this.w.tick(1.02f);
		// 1.02 s later it has not moved.
		assertEquals(7, part.getTextureRegion().getCurrentTileIndex());
	}

	@Test
	public void touchedIslandsOfType6And8Answer() {
		prefs().putString("objects_near_island_tune_model", "6").putString("objects_middle_island_tune_model", "8").commit();
		this.w = new Wallpaper();
		final SceneGroup s = this.w.scene();
		// 6: plays frames 1..16 once and comes back to frame 1
		final AnimatedSprite part = get(s, "islandNearObject", "mAnimSpritePart01");
		this.w.touch(DOWN, get(s, "islandNearObject", "mSpriteMainMask"));
		this.w.tick(0.35f);
		// 0.35 s after the press, the fourth frame (index 3) is showing.
		assertEquals(3, part.getTextureRegion().getCurrentTileIndex());
		this.w.tick(1.45f);
		// At 1.8 s the single pass is over and frame 1 (index 0) shows again.
		assertEquals(0, part.getTextureRegion().getCurrentTileIndex());
		this.w.tick(0.35f);
		// The animation does not start again by itself.
		assertEquals(0, part.getTextureRegion().getCurrentTileIndex());
		// 8: each press switches the light; other events do not
		final Object eastern = ((IslandObject) get(s, "islandMidObject")).mEasternIsland;
		final Sprite main = get(eastern, "mSpriteMain");
		final Sprite light = get(eastern, "mSpriteLight");
		this.w.touch(DOWN, main);
		// The release between the press and the tick must not undo the switch.
		this.w.touch(MotionEvent.ACTION_UP, main);
		this.w.tick(0.1f);
		assertEquals(1f, light.getAlpha(), 0);
		this.w.touch(DOWN, main);
		this.w.tick(0.1f);
		// The next press turns the light back off.
		assertEquals(0f, light.getAlpha(), 0);
	}

	// Job 8: rotation
	@Test
	public void rotationRebuildsTheSceneForTheNewScreenSize() {
		this.w = new Wallpaper();
		final SceneGroup portrait = this.w.scene();
		// Switches the device to landscape with the same two sides.
		RuntimeEnvironment.setQualifiers("w1280dp-h720dp-mdpi");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the display caches its size for 20 ms
		// Passes the new configuration to the service, as the system would on rotation.
		this.w.service.onConfigurationChanged(this.w.service.getResources().getConfiguration());
		this.w.surface(1280, 720);
		// Neither the configuration change nor the new surface rebuilds the scene by itself.
		assertSame(portrait, this.w.scene());
		// The ticks build the landscape scene and let its cover fade.
		this.w.run(2, 0.5f);
		final SceneGroup landscape = this.w.scene();
		assertNotSame(portrait, landscape);
		assertEquals(1280f, this.w.fps().getCamera().getWidth(), 0);
		assertEquals(1280f, (float) get(landscape, "screenWidth"), 0);
		final Sprite front = get(landscape, "seaSprite03");
		// The front sea line sits so that 5 percent of its height lies below the bottom edge.
		assertEquals(720 - front.getHeight() * 0.95f, front.getY(), 1e-3f);
		// the front sea line runs from edge to edge along the bottom of the frame
		final Bitmap frame = this.w.holder.copyFrame();
		// Pixels 3 pixels in from each edge on row 715 match the middle one, so the line reaches
		// both edges.
		assertEquals(frame.getPixel(640, 715), frame.getPixel(3, 715));
		assertEquals(frame.getPixel(640, 715), frame.getPixel(1276, 715));
	}

	// Job 9: over time
	@Test
	public void overTimeShipsCrossCloudsAndSmokeComeAndGoStarsBlink() {
		// only white stars: no shared blink; far island 7 smokes; a small screen ticks fast
		prefs().putString("objects_far_island_tune_model", "7").putBoolean("star_colorlist_orange", false)
				.putBoolean("star_colorlist_yellow", false).putBoolean("star_colorlist_blue", false)
				.putBoolean("star_colorlist_green", false).commit();
		// A 320x480 screen, so every distance below is a share of 320.
		this.w = new Wallpaper(320, 480);
		final float width = 320;
		final float step = 0.5f;
		// the boat waits off the left edge for its timer, then crosses in 30 s
		final Sprite boat = get(this.w.scene(), "boatObject", "mSprite");
		// Read from the boat object, the time at which its crossing starts.
		final float boatAt = get(this.w.scene(), "boatObject", "xPeriod");
		this.w.run(boatAt - 1, step);
		// The boat waits at 0.3 of the width left of the screen, −96 pixels.
		assertEquals(-0.3f * width, boat.getX(), 0);
		this.w.run(16, step);
		// 16 s later it has reached the middle, 160 pixels; the tolerance is one step of its
		// travel, 1.6 × 320 / 30 × 0.5 ≈ 8.5 pixels.
		assertEquals(0.5f * width, boat.getX(), 1.6f * width / 30 * step + 0.01f);

		// Rebuilds with the whale, whose scene runs the rest of the test.
		this.w.apply(e -> e.putString("objects_sailing_thing", "2"));
		final SceneGroup s = this.w.scene();
		final Sprite whale = get(s, "mWhaleObject", "mSprite");
		final Sprite airship = get(s, "airshipObject", "mSprite");
		final float whaleAt = get(s, "mWhaleObject", "xPeriod");
		final float airshipAt = get(s, "airshipObject", "xPeriod");
		final Sprite star = get(s, "starObject01", "mSpriteGlow");
		// The glow's rotation must not change before this time.
		final float blinkAt = 28 + (float) get(s, "starObject01", "xPeriod");
		final float turn = star.getRotation();
		final float scale = star.getScaleX();
		final ParticleSystem clouds = child(s, ParticleSystem.class);
		final ParticleSystem smoke = get(s, "islandFarObject", "volcanoObject", "particleSystem");
		final List<Particle> cloudsBorn = new ArrayList<>();
		final List<Particle> smokeBorn = new ArrayList<>();
		// The initializers record each particle as it is born, so the live count can be checked
		// against their ages.
		clouds.addParticleInitializer((p, r) -> cloudsBorn.add(p));
		smoke.addParticleInitializer((p, r) -> smokeBorn.add(p));
		boolean blinked = false;
		// 350 steps of 0.5 s, 175 s in all; every t is an exact multiple of 0.5, so the equality
		// checks below can match.
		for (int i = 1; i <= 350; i++) {
			this.w.tick(step);
			final float t = i * step;
			// The live counts equal the recorded particles younger than 30 s for the clouds and 10
			// s for the smoke.
			assertEquals(clouds.getParticleCount(), younger(cloudsBorn, 30));
			assertEquals(smoke.getParticleCount(), younger(smokeBorn, 10));
			if (t == 25) { // the airship sets off at once, left to right in 50 s
				assertEquals(0.5f * width, airship.getX(), 1e-3f);
			} else if (t == 55) {
				// At 55 s the airship is 1.3 widths across, 416 pixels, past the right edge.
				assertEquals(1.3f * width, airship.getX(), 0);
			} else if (t == airshipAt + 20) { // and comes back in 40 s
				assertEquals(0.5f * width, airship.getX(), 1.6f * width / 40 * step + 0.01f);
			}
			if (t == whaleAt - 1) { // the whale waits off the right edge, then crosses in 60 s
				assertEquals(1.3f * width, whale.getX(), 0);
			} else if (t == whaleAt + 30) {
				// 30 s into the whale's 60 s crossing it is at the middle, within one step of
				// travel.
				assertEquals(0.5f * width, whale.getX(), 1.6f * width / 60 * step + 0.01f);
			}
			if (t < blinkAt) {
				assertEquals(turn, star.getRotation(), 0);
			} else if (t >= blinkAt + 7 && !blinked) { // a half turn of 3 to 6 s and a pop of 1.2 s
				assertEquals(180f, star.getRotation(), 0);
				assertEquals(scale, star.getScaleX(), 0);
				blinked = true;
			}
		}
		assertTrue(blinked);
		assertTrue(younger(cloudsBorn, 30) < cloudsBorn.size()); // some came and went
		assertTrue(younger(smokeBorn, 10) < smokeBorn.size());
	}

	/**
	 * Counts the recorded particles younger than pAge seconds, including ones that have already
	 * left the system.
	 */
	private static int younger(final List<Particle> pParticles, final float pAge) {
		int count = 0;
		for (final Particle particle : pParticles) {
			if (particle.getSecondsElapsed() < pAge) {
				count++;
			}
		}
		return count;
	}
}

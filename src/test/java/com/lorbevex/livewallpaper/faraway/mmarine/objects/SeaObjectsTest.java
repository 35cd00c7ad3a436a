/*
 * Builds scene objects straight from the texture loader of a FarAwayWallpaperService that
 * Robolectric sets up before each test. One test steps a cloud through 61 simulated seconds and
 * checks that it crosses the left edge at least once. The other checks that islands of types 7 and
 * 8 report a position shifted by half the sprite they delegate to, and that correctSpritePosition
 * scales that position.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbevex.livewallpaper.faraway.mmarine.FarAwayWallpaperService;
import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.lorbevex.tmwengine.entity.scene.Scene;

/**
 * A cloud's drift, and where islands 7 and 8, built by other classes, say they stand.
 */
@RunWith(RobolectricTestRunner.class)
public class SeaObjectsTest {
	private TexturesLoader textures;

	@Before
	public void load() {
		this.textures = Robolectric.setupService(FarAwayWallpaperService.class).mTextures;
	}

	@Test
	public void cloudDriftsAllTheWayAcrossBeforeItStartsAgain() {
		final CloudObject cloud = new CloudObject(100, 720, 1280, this.textures);
		final Scene scene = new Scene();
		cloud.attachToScene(scene);
		boolean across = false;
		for (int i = 0; i < 610; i++) { // 61 s: waits 20 to 40 s, then drifts for 20 s
			scene.onUpdate(0.1f);
			// -0.2 × 720 = -144, a fifth of the width past the left edge. The result is OR-ed
			// because the cloud restarts afterwards and would no longer be there at the final
			// check.
			across |= cloud.getPositionX() <= -0.2f * 720;
		}
		assertTrue(across);
	}

	@Test
	public void islands7And8AreMovedAndReportedThroughTheIslandTheyDelegateTo() {
		for (final int type : new int[] { 7, 8 }) {
			final IslandObject island = new IslandObject(360, 900, this.textures, type);
			island.setPositionX(300);
			island.setPositionY(800);
			final float x = island.getPositionX();
			final float y = island.getPositionY();
			// setPositionX(300) is read back as 300 minus half the delegate's width, so the centre
			// given here is reported as a left edge.
			assertEquals(300, x + (type == 7 ? island.volcanoObject.getWidth() : island.mEasternIsland.getWidth()) / 2, 1e-3f);
			island.correctSpritePosition(1.5f, 0.5f);
			// correctSpritePosition multiplies each coordinate by its own factor: x by 1.5 and y
			// by 0.5.
			assertEquals(x * 1.5f, island.getPositionX(), 1e-3f);
			assertEquals(y * 0.5f, island.getPositionY(), 1e-3f);
		}
	}
}

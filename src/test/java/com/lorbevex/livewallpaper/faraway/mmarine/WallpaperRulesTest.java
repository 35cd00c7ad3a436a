/*
 * Checks three rules of the wallpaper through the Wallpaper test harness. The first is that the
 * local clock's hour picks the daytime period, both when the settings are re-read and on resume.
 * The second is that the texture loader sizes its art by the screen's longer side and loads each
 * atlas only when first asked for it. The third is that unknown setting codes fall back to day and
 * leave their scene object out. Settings are written through prefs() before each Wallpaper is
 * built, and private fields are read by name through get.
 */
package com.lorbevex.livewallpaper.faraway.mmarine;

import static com.lorbevex.livewallpaper.faraway.mmarine.Wallpaper.get;
import static com.lorbevex.livewallpaper.faraway.mmarine.Wallpaper.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import ru.lorbevex.tmwengine.opengl.texture.region.TiledTextureRegion;

/**
 * The wallpaper's rules under its jobs: the clock's periods, the art density, unknown codes.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRulesTest {
	/** Period code by local hour: night 3, sunrise 9, day 15. */
	private static final int[] PERIOD = { 3, 3, 3, 3, 3, 3, 3, 9, 9, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 9, 9, 3, 3, 3 };
	/**
	 * Each test keeps the Wallpaper it builds here, so that close() can release it after the test.
	 */
	private Wallpaper w;

	@After
	public void close() {
		// A test that fails before building its Wallpaper leaves this null.
		if (this.w != null) {
			this.w.close();
		}
	}

	@Test
	public void clockHourMapsToItsPeriodWhenSettingsAreReadAndOnEveryResume() {
		// Under code 0 the test expects the period to follow the clock rather than stay fixed.
		prefs().putString("daytime_list", "0").commit();
		this.w = new Wallpaper();
		final SharedPreferences stored = this.w.service.getSharedPreferences(FarAwayWallpaperService.SHARED_PREFS_NAME, 0);
		for (int hour = 0; hour < 24; hour++) {
			// The listener is called as it would be for a change with no key, with the clock set
			// to this hour.
			Wallpaper.atLocalHour(hour, () -> this.w.service.onSharedPreferenceChanged(stored, null));
			assertEquals("read at " + hour, PERIOD[hour], FarAwayWallpaperService.prefDaytimeList);
			// Cleared between the two checks, so that the resume check cannot pass on the value
			// the read left behind.
			FarAwayWallpaperService.prefDaytimeList = 0;
			Wallpaper.atLocalHour(hour, this.w::resume);
			assertEquals("resumed at " + hour, PERIOD[hour], FarAwayWallpaperService.prefDaytimeList);
		}
	}

	@Test
	public void artIsLdpiUpTo600PixelsOnTheLongerSideAndEachAtlasLoadsWhenFirstAskedFor() {
		this.w = new Wallpaper();
		// The second argument is the longer side in pixels: 600 is the last size that still gets
		// the small art, and 601 gets the large.
		final TexturesLoader ldpi = new TexturesLoader(this.w.service, 600);
		final TexturesLoader hdpi = new TexturesLoader(this.w.service, 601);
		// At every measured size the small art is half the large: islands are 128 against 256, and
		// the boat is 64 against 128.
		assertEquals(128f, ldpi.getIslandsSpriteWidth(), 0);
		assertEquals(64, ldpi.getBoatTextureRegion().getWidth());
		assertEquals(256f, hdpi.getIslandsSpriteWidth(), 0);
		assertEquals(128, hdpi.getBoatTextureRegion().getWidth());

		// The atlas is fetched before its getter runs, to show that building the loader did not
		// load it.
		final BitmapTextureAtlas whales = get(hdpi, "mWhaleTextureAtlas");
		assertFalse(whales.isLoadedToHardware());
		final TiledTextureRegion whale = hdpi.getWhaleTextureRegion();
		assertTrue(whales.isLoadedToHardware());
		assertSame(whales, whale.getTexture());
		assertEquals(128, whale.getTileWidth()); // a 512x1024 sheet of 4x8 tiles
		assertEquals(128, whale.getTileHeight());
		// a part's getter loads the parts' atlas only
		hdpi.getSkyIsland01Textures(2, false);
		assertTrue(((BitmapTextureAtlas) get(hdpi, "mSkyIsland01PartsTextureAtlas")).isLoadedToHardware());
		assertFalse(((BitmapTextureAtlas) get(hdpi, "mSkyIsland01TextureAtlas")).isLoadedToHardware());
		// an unknown number gets the error art, loaded with the loader
		assertSame(hdpi.getStarTextureRegion(9), hdpi.getSeaLineTextureRegion(3));
		assertTrue(hdpi.getSeaLineTextureRegion(3).getTexture().isLoadedToHardware());
		// The error art is 128 wide in the large set.
		assertEquals(128, hdpi.getSeaLineTextureRegion(3).getWidth());
	}

	@Test
	public void unknownCodesFallBackToDayAndLeaveTheirObjectOut() {
		// Daytime 5, near-island model 9 and sky-island model 3 are codes the scene does not know.
		prefs().putString("daytime_list", "5").putString("objects_near_island_tune_model", "9")
				.putString("objects_sky_island_tune_model", "3").commit();
		this.w = new Wallpaper();
		final SceneGroup s = this.w.scene();
		assertEquals(Color.rgb(217, 230, 255), s.getBackground().getColor()); // the day sky
		assertNull(get(s, "sunMoonObject"));
		// The near island's main sprite still exists but is never attached to the scene.
		assertNull(((Entity) get(s, "islandNearObject", "mSpriteMain")).getParent());
		assertNull(get(s, "islandSkyObject", "farmSkyIsland"));
		assertNull(get(s, "islandSkyObject", "workshopSkyIsland"));
		// Scrolling to the last page and then ticking must run without error while these objects
		// are missing.
		this.w.engine.onOffsetsChanged(1, 0, 0.25f, 0, -720, 0);
		this.w.tick(0.1f);
	}
}

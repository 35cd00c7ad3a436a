/*
 * Tests how a star picks a colour number from six on/off flags. star() stores the flags in the
 * static FarAwayWallpaperService.prefStarColorList before building a star, because the constructor
 * draws the first colour from them; getRandomColorNumber is then called with a list of its own.
 * The cases are several colours (never the same twice running), none (white, number 4), one
 * (always that one), and a list that changes after the star is built.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lorbevex.livewallpaper.faraway.mmarine.FarAwayWallpaperService;
import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.lorbevex.tmwengine.entity.sprite.Sprite;

/**
 * A star's colour choice, from the colours switched on in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class StarObjectTest {
	private TexturesLoader textures;

	@Before
	public void load() {
		this.textures = Robolectric.setupService(FarAwayWallpaperService.class).mTextures;
	}

	private StarObject star(final boolean[] pColours) {
		FarAwayWallpaperService.prefStarColorList = pColours;
		return new StarObject(0.5f, 0.5f, 720, 1280, this.textures, 0.6f);
	}

	@Test
	public void withSeveralColoursNoChoiceRepeatsTheOneBefore() {
		final boolean[] two = { false, true, false, true, false, false }; // yellow, purple
		final StarObject star = this.star(two);
		// The first colour comes from the switched-on flags, so it is index 1 or 3.
		int last = star.getColorNumber();
		assertTrue(last == 1 || last == 3);
		for (int i = 0; i < 20; i++) {
			final int next = star.getRandomColorNumber(two);
			// With only 1 and 3 on, 4 - 1 = 3 and 4 - 3 = 1.
			assertEquals(4 - last, next); // the other one, every time
			last = next;
		}
		final boolean[] five = { true, true, false, true, true, true };
		// Over 200 draws with five on, the choice never repeats the previous one and never lands
		// on index 2, which is off.
		for (int i = 0; i < 200; i++) {
			final int next = star.getRandomColorNumber(five);
			assertNotEquals(last, next);
			assertTrue(five[next]);
			last = next;
		}
	}

	@Test
	public void withNoColourTheStarIsWhite() {
		final boolean[] none = new boolean[6];
		final StarObject star = this.star(none);
		// Index 4 stands for white when nothing is on, and both sprites are tinted (1, 1, 0.9).
		assertEquals(4, star.getColorNumber());
		for (final Sprite sprite : new Sprite[] { star.mSpriteGlow, star.mSpriteBase }) {
			assertArrayEquals(new float[] { 1f, 1f, 0.9f }, new float[] { sprite.getRed(), sprite.getGreen(), sprite.getBlue() }, 0);
		}
		// An all-off list passed to the picker also gives 4.
		assertEquals(4, star.getRandomColorNumber(none));
	}

	@Test
	public void withOneColourEveryChoiceIsThatColour() {
		final boolean[] green = { false, false, false, false, false, true };
		final StarObject star = this.star(green);
		assertEquals(5, star.getColorNumber());
		for (int i = 0; i < 5; i++) {
			assertEquals(5, star.getRandomColorNumber(green));
		}
		assertEquals(1, star.getColorQuantity()); // so the scene registers no shared blink
	}

	@Test
	public void afterTheColoursChangeTheChoiceIsOneOfTheNewOnes() {
		// a blue star lives on while the settings switch blue off, until the scene is rebuilt
		final boolean[] blue = { false, false, true, false, false, false };
		// The new list has only index 5 on, so the blue star (index 2) is given 5.
		assertEquals(5, this.star(blue).getRandomColorNumber(new boolean[] { false, false, false, false, false, true }));
		final int warm = this.star(blue).getRandomColorNumber(new boolean[] { true, true, false, false, false, false });
		// Only indexes 0 and 1 are on in the new list.
		assertTrue(warm == 0 || warm == 1);
	}
}

/*
 * Unit tests for the engine core under Robolectric, building engine objects directly with no
 * wallpaper around them. Time enters only through onUpdate(seconds). Timers count whole intervals;
 * modifiers turn the share of elapsed time into eased values; loops and sequences hand leftover
 * time to the next pass or step. The engine's tick runs queued work, then its own handlers, then
 * the scene scaled by its speed, and then draws to a BitmapSurfaceHolder whose frames can be
 * counted and read. Touches are mapped into each area's local frame and offered from the last
 * registered area back.
 */
package ru.lorbevex.tmwengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import com.lorbevex.livewallpaper.faraway.mmarine.stubs.BitmapSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.lorbevex.tmwengine.engine.LimitedFPSEngine;
import ru.lorbevex.tmwengine.engine.camera.Camera;
import ru.lorbevex.tmwengine.engine.handler.IUpdateHandler;
import ru.lorbevex.tmwengine.engine.handler.timer.TimerHandler;
import ru.lorbevex.tmwengine.engine.options.EngineOptions;
import ru.lorbevex.tmwengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.IEntity;
import ru.lorbevex.tmwengine.entity.modifier.AlphaModifier;
import ru.lorbevex.tmwengine.entity.modifier.ColorModifier;
import ru.lorbevex.tmwengine.entity.modifier.DelayModifier;
import ru.lorbevex.tmwengine.entity.modifier.IEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.LoopEntityModifier;
import ru.lorbevex.tmwengine.entity.modifier.MoveXModifier;
import ru.lorbevex.tmwengine.entity.modifier.MoveYModifier;
import ru.lorbevex.tmwengine.entity.modifier.ScaleModifier;
import ru.lorbevex.tmwengine.entity.modifier.SequenceEntityModifier;
import ru.lorbevex.tmwengine.entity.primitive.Rectangle;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.scene.background.ColorBackground;
import ru.lorbevex.tmwengine.input.touch.TouchEvent;
import ru.lorbevex.tmwengine.util.modifier.IModifier;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicInOut;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseCubicOut;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseElasticIn;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseElasticInOut;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseElasticOut;
import ru.lorbevex.tmwengine.util.modifier.ease.EaseLinear;

/**
 * The engine's time: ticks, timers, modifiers, eases, loops, sequences; and its touch hit-testing.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineCoreTest {
	@Test
	public void repeatingTimerFiresForEveryWholeIntervalAndAOneShotOnceUntilReset() {
		// Slot 0 counts the repeating timer and slot 1 the one-shot; an array lets the lambdas
		// change them.
		final int[] fired = new int[2];
		final TimerHandler repeating = new TimerHandler(0.25f, true, t -> fired[0]++);
		final TimerHandler once = new TimerHandler(1, false, t -> fired[1]++);
		repeating.onUpdate(1.125f); // four intervals in one tick
		assertEquals(4, fired[0]);
		repeating.onUpdate(0.125f); // with the eighth left over, a fifth
		assertEquals(5, fired[0]);
		once.onUpdate(0.5f);
		assertEquals(0, fired[1]);
		// The one-shot fires when its 1 s is reached here, and the extra 5 s after that does not
		// fire it again.
		once.onUpdate(0.5f);
		once.onUpdate(5);
		assertEquals(1, fired[1]);
		// reset rearms the one-shot from zero, so another full second fires it a second time.
		once.reset();
		once.onUpdate(1);
		assertEquals(2, fired[1]);
	}

	@Test
	public void valueModifiersSetTheEasedShareAndLandExactlyOnTheirEndThenLeave() {
		final Entity e = new Entity();
		// Alpha is set first so the colour checks can show that ColorModifier leaves it alone.
		e.setAlpha(0.3f);
		// 2 s from 0 to 100, so the 0.5 s tick below is a quarter of the way in.
		e.registerEntityModifier(new MoveYModifier(2, 0, 100, EaseCubicOut.getInstance()));
		// X goes from 1 to 3 linearly over 1 s, so it is 2 at the half.
		e.registerEntityModifier(new ScaleModifier(1, 1, 3, 1, 2, EaseLinear.getInstance()));
		// Over 1 s, red goes 0→1, green 0→0.5 and blue 1→0; halfway this gives (0.5, 0.25, 0.5).
		e.registerEntityModifier(new ColorModifier(1, 0, 1, 0, 0.5f, 1, 0));
		e.onUpdate(0.5f);
		assertEquals(100 * 0.578125f, e.getY(), 1e-4f); // cubic out of a quarter: 1 - 0.75^3
		assertEquals(2f, e.getScaleX(), 1e-6f);
		assertColour(e, 0.5f, 0.25f, 0.5f, 0.3f); // colour keeps the alpha
		// Three more seconds finish every modifier, and the end values are checked with no
		// tolerance.
		for (int i = 0; i < 30; i++) {
			e.onUpdate(0.1f);
		}
		assertEquals(100f, e.getY(), 0);
		assertEquals(3f, e.getScaleX(), 0);
		assertColour(e, 1, 0.5f, 0, 0.3f);
		// Once finished, each modifier has left the entity, so a moved Y stays where it was put.
		e.setY(7);
		e.onUpdate(1);
		assertEquals(7f, e.getY(), 0);
		// one modifier on two entities: each runs its own
		final Entity a = new Entity();
		final Entity b = new Entity();
		final AlphaModifier fade = new AlphaModifier(1, 1, 0);
		a.registerEntityModifier(fade);
		b.registerEntityModifier(fade);
		// Half of a 1 s fade from 1 to 0 gives 0.5 on a, and a quarter gives 0.75 on b.
		a.onUpdate(0.5f);
		b.onUpdate(0.25f);
		assertEquals(0.5f, a.getAlpha(), 1e-6f);
		assertEquals(0.75f, b.getAlpha(), 1e-6f);
	}

	private static void assertColour(final IEntity pEntity, final float... pRGBA) {
		// Compared as printed arrays, so the floats must match exactly and a failure shows all
		// four channels.
		assertEquals(Arrays.toString(pRGBA), Arrays.toString(new float[] { pEntity.getRed(), pEntity.getGreen(), pEntity.getBlue(), pEntity.getAlpha() }));
	}

	@Test
	public void easesRunFromNothingToAllAlongTheirCurves() {
		assertEquals(0.5f, EaseLinear.getInstance().getPercentage(0.5f), 0);
		// 1 - 0.5³ = 0.875. For the in-out curve, 4 × 0.25³ = 0.0625, and at 0.75 it is 1 - 4 ×
		// 0.25³ = 0.9375.
		assertEquals(0.875f, EaseCubicOut.getInstance().getPercentage(0.5f), 1e-6f);
		assertEquals(0.0625f, EaseCubicInOut.getInstance().getPercentage(0.25f), 1e-6f);
		assertEquals(0.9375f, EaseCubicInOut.getInstance().getPercentage(0.75f), 1e-6f);
		assertEquals(1.25f, EaseElasticOut.getInstance().getPercentage(0.1f), 1e-5f); // it overshoots
		for (final float t : new float[] { 0, 0.1f, 0.35f, 0.8f, 1 }) {
			final float out = EaseElasticOut.getInstance().getPercentage(t);
			// Elastic in is elastic out turned end for end. In-out runs elastic in over the first
			// half and elastic out over the second, each squeezed into half the range.
			assertEquals(1 - out, EaseElasticIn.getInstance().getPercentage(1 - t), 1e-5f);
			assertEquals(out / 2 + 0.5f, EaseElasticInOut.getInstance().getPercentage(0.5f + t / 2), 1e-5f);
			assertEquals((1 - out) / 2, EaseElasticInOut.getInstance().getPercentage((1 - t) / 2), 1e-5f);
		}
		// The curves start exactly at 0 and end exactly at 1.
		assertEquals(0f, EaseElasticIn.getInstance().getPercentage(0), 0);
		assertEquals(1f, EaseElasticOut.getInstance().getPercentage(1), 0);
	}

	@Test
	public void loopRunsItsModifierTheGivenTimesEachPassAfreshOrForever() {
		final int[] passes = { 0 };
		final Entity e = new Entity();
		// Three passes of a sequence holding a 1 s move from 0 to 10; the sequence's start
		// callback counts each pass.
		e.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new Listener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
				passes[0]++;
			}
		}, new MoveXModifier(1, 0, 10)), 3));
		e.onUpdate(1.25f);
		assertEquals(2.5f, e.getX(), 0); // a quarter into the second pass
		assertEquals(2, passes[0]);
		// 2.75 s in total puts the third pass at 0.75, which is x = 7.5.
		e.onUpdate(1.5f);
		assertEquals(7.5f, e.getX(), 0);
		// By 3.75 s all three passes have ended at 10, and the start count stays at 3.
		e.onUpdate(1);
		assertEquals(10f, e.getX(), 0);
		assertEquals(3, passes[0]);
		// After the last pass the loop no longer moves the entity.
		e.setX(0);
		e.onUpdate(1);
		assertEquals(0f, e.getX(), 0);
		final Entity forever = new Entity();
		forever.registerEntityModifier(new LoopEntityModifier(new MoveXModifier(1, 0, 10)));
		// 100.5 s is 100 whole passes and half of another, so x = 5.
		forever.onUpdate(100.5f);
		assertEquals(5f, forever.getX(), 0);
	}

	@Test
	public void sequenceRunsInTurnPassesLeftoverTimeOnAndTellsItsListener() {
		final List<String> heard = new ArrayList<>();
		final Entity e = new Entity();
		// A 1 s delay, then a 1 s move from 0 to 10, with the listener on the whole sequence.
		e.registerEntityModifier(new SequenceEntityModifier(new Listener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
				heard.add("started " + (pItem == e));
			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
				heard.add("finished " + (pItem == e));
			}
		}, new DelayModifier(1), new MoveXModifier(1, 0, 10)));
		// The start is heard on the first tick, with the entity passed as the item.
		e.onUpdate(0.5f);
		assertEquals("[started true]", heard.toString());
		// 1.5 s in total: the delay is over and the move is half done.
		e.onUpdate(1);
		assertEquals(5f, e.getX(), 0);
		// At 2 s the move lands exactly on 10.
		e.onUpdate(0.5f);
		assertEquals(10f, e.getX(), 0);
		e.onUpdate(1);
		assertEquals("[started true, finished true]", heard.toString());
	}

	@Test
	public void touchGoesToTheLastRegisteredAreaThatTakesItInItsOwnCoordinates() {
		final Scene scene = new Scene();
		// The parent stands at (100, 50), turned 90° and scaled by 2; every area below is 10×20 in
		// the parent's frame.
		final Entity parent = new Entity(100, 50);
		parent.setRotation(90);
		parent.setScale(2);
		scene.attachChild(parent);
		final List<String> heard = new ArrayList<>();
		// Areas are registered as under, taker, passer; the last registered is offered the touch
		// first.
		for (final String name : new String[] { "under", "taker", "passer" }) {
			final Rectangle area = new Rectangle(0, 0, 10, 20) {
				@Override
				public boolean onAreaTouched(final TouchEvent pEvent, final float pX, final float pY) {
					heard.add(name + " " + Math.round(pX) + "," + Math.round(pY));
					// Only the passer declines, so the touch goes on to the next area.
					return !name.equals("passer");
				}
			};
			parent.attachChild(area);
			scene.registerTouchArea(area);
		}
		// local (5, 5): scaled to (10, 10), turned a quarter clockwise to (-10, 10), moved by (100, 50)
		assertTrue(scene.onSceneTouchEvent(new TouchEvent(MotionEvent.ACTION_DOWN, 90, 60)));
		// The passer hears it, then the taker takes it, so the area under never hears it.
		assertEquals("[passer 5,5, taker 5,5]", heard.toString());
		// Local y = -5 lies outside the 0–20 height, so no area hears it and the scene reports it
		// untaken.
		assertFalse(scene.onSceneTouchEvent(new TouchEvent(MotionEvent.ACTION_DOWN, 110, 60))); // local (5, -5)
		assertEquals(2, heard.size());
	}

	@Test
	public void engineTickRunsQueuedWorkThenItsHandlersThenTheSceneAtItsSpeedThenDraws() {
		// An engine limited to 20 frames per second, with a 100×200 camera.
		final LimitedFPSEngine engine = new LimitedFPSEngine(
				new EngineOptions(true, null, new RatioResolutionPolicy(100, 200), new Camera(0, 0, 100, 200)), 20);
		// 10⁹ ns / 20 = 50,000,000 ns per frame.
		assertEquals(50000000L, engine.getFrameLengthNanoseconds());
		final Scene scene = new Scene();
		scene.setBackground(new ColorBackground(0, 0, 1));
		// At speed 0.5 the scene sees half of each tick's time.
		scene.setSpeed(0.5f);
		engine.setScene(scene);
		final List<String> heard = new ArrayList<>();
		// Kept so it can be unregistered later in the test.
		final IUpdateHandler engineHandler = handler("engine", heard);
		engine.registerUpdateHandler(engineHandler);
		scene.registerUpdateHandler(handler("scene", heard));
		final Entity child = new Entity();
		child.registerEntityModifier(new MoveXModifier(1, 0, 10));
		scene.attachChild(child);
		engine.runOnUpdateThread(() -> heard.add("queued"));
		final BitmapSurfaceHolder holder = new BitmapSurfaceHolder(400, 400);
		engine.setSurfaceHolder(holder, 400, 400);
		engine.onUpdate(0.5f);
		// Queued work runs first, then the engine handler with the full 0.5 s, then the scene
		// handler with 0.25 s.
		assertEquals("[queued, engine 0.5, scene 0.25]", heard.toString());
		// A quarter of the 1 s move from 0 to 10 gives 2.5.
		assertEquals(2.5f, child.getX(), 0);
		assertEquals(1, holder.getFramesPosted());
		assertEquals(Color.BLUE, holder.copyFrame().getPixel(10, 10)); // the background fills the frame first
		// a touch on the surface reaches the scene in camera units on the next tick: the 100x200
		// camera shows as a 200x400 column in the middle of the 400x400 surface
		final Rectangle area = new Rectangle(0, 0, 100, 200) {
			@Override
			public boolean onAreaTouched(final TouchEvent pEvent, final float pX, final float pY) {
				heard.add("touch " + pX + "," + pY);
				return true;
			}
		};
		scene.registerTouchArea(area);
		// Surface (200, 100) sits 100 into the column, which is drawn at twice camera scale, so it
		// maps to camera (50, 50).
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
		engine.unregisterUpdateHandler(engineHandler);
		// While paused, ticks still run updates but post no frame.
		engine.onPause();
		heard.clear();
		engine.onUpdate(0.5f);
		// The stored touch is delivered before the scene's handlers; the engine handler is gone
		// after being unregistered.
		assertEquals("[touch 50.0,50.0, scene 0.25]", heard.toString());
		assertEquals(1, holder.getFramesPosted()); // drawing paused
		engine.setFramesPerSecond(40);
		// 10⁹ ns / 40 = 25,000,000 ns.
		assertEquals(25000000L, engine.getFrameLengthNanoseconds());
	}

	/**
	 * Records the handler's name with the seconds it was given, so tests can check both order and
	 * time.
	 */
	private static IUpdateHandler handler(final String pName, final List<String> pHeard) {
		return new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				pHeard.add(pName + " " + pSecondsElapsed);
			}

			@Override
			public void reset() {
			}
		};
	}

	/**
	 * Empty callbacks, so each test overrides only the ones it listens to.
	 */
	private abstract static class Listener implements IEntityModifier.IEntityModifierListener {
		@Override
		public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
		}

		@Override
		public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		}
	}
}

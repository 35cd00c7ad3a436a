package ru.lorbevex.tmwengine.entity.scene;

import java.util.ArrayList;

import ru.lorbevex.tmwengine.entity.Entity;
import ru.lorbevex.tmwengine.entity.scene.background.ColorBackground;
import ru.lorbevex.tmwengine.input.touch.TouchEvent;

/**
 * The root of what the engine updates and draws. Its speed multiplies the seconds that its
 * handlers, modifiers and children see.
 */
public class Scene extends Entity {
	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private float mSpeed = 1;

	public ColorBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final ColorBackground pBackground) {
		this.mBackground = pBackground;
	}

	public float getSpeed() {
		return this.mSpeed;
	}

	public void setSpeed(final float pSpeed) {
		this.mSpeed = pSpeed;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.remove(pTouchArea);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed * this.mSpeed);
	}

	/**
	 * Hands a touch in scene coordinates to the areas that contain it, last registered first, in
	 * each area's own coordinates, until one of them takes it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea area = this.mTouchAreas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				final float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}

	public interface ITouchArea {
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}

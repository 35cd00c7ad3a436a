/*
 * Scales an entity on X and Y together over a duration, each axis with its own start and end.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;
import ru.lorbevex.tmwengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends ValueSpanEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY,
			final float pToScaleY, final IEaseFunction pEaseFunction) {
		// X sits at index 0 and Y at index 1; onSetValues reads them back in that order, so both
		// arrays must keep it.
		super(pDuration, new float[] { pFromScaleX, pFromScaleY }, new float[] { pToScaleX, pToScaleY }, pEaseFunction);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float[] pValues) {
		pEntity.setScale(pValues[0], pValues[1]);
	}
}

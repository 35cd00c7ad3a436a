/*
 * Spans a single value, alpha, between the given start and end over the duration, with no
 * listener.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;

public class AlphaModifier extends ValueSpanEntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, new float[] { pFromAlpha }, new float[] { pToAlpha }, null);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float[] pValues) {
		// Index 0 is the only value, since both arrays have one element.
		pEntity.setAlpha(pValues[0]);
	}
}

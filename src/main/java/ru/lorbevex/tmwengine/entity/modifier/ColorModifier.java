/*
 * Spans three values, red, green and blue, over the duration, with no listener.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;

public class ColorModifier extends ValueSpanEntityModifier {
	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen,
			final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, new float[] { pFromRed, pFromGreen, pFromBlue }, new float[] { pToRed, pToGreen, pToBlue }, null);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float[] pValues) {
		// The indices follow the array order above; the three-argument setColor leaves the
		// entity's alpha untouched.
		pEntity.setColor(pValues[0], pValues[1], pValues[2]);
	}
}

/*
 * Lets only the duration pass: with empty value arrays there is nothing to set.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;

public class DelayModifier extends ValueSpanEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, new float[0], new float[0], null);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float[] pValues) {
		// Only time passes.
	}
}

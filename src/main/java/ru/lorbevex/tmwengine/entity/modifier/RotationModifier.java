/*
 * Turns an entity from one rotation to another over a duration. Both constructors end in the value
 * span base, which eases a one-element array and hands it to onSetValues each tick.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;
import ru.lorbevex.tmwengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends ValueSpanEntityModifier {
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		// A null ease makes the base class use linear easing.
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEaseFunction pEaseFunction) {
		super(pDuration, new float[] { pFromRotation }, new float[] { pToRotation }, pEaseFunction);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float[] pValues) {
		pEntity.setRotation(pValues[0]);
	}
}

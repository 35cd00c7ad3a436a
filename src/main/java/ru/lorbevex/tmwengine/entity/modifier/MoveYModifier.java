/*
 * Slides an entity's Y between two values over a duration with the given ease; the value span base
 * hands onSetValues a one-element array each tick, and a null ease falls back to linear.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;
import ru.lorbevex.tmwengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends ValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		super(pDuration, new float[] { pFromY }, new float[] { pToY }, pEaseFunction);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float[] pValues) {
		pEntity.setY(pValues[0]);
	}
}

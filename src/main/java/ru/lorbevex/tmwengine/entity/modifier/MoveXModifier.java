/*
 * Slides an entity's X from one value to another over a duration; passing no ease function makes
 * the value span base ease linearly.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;

public class MoveXModifier extends ValueSpanEntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, new float[] { pFromX }, new float[] { pToX }, null);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float[] pValues) {
		pEntity.setX(pValues[0]);
	}
}

/*
 * Narrows IModifier to entities, so that deepCopy yields a modifier Entity can keep in its list.
 */
package ru.lorbevex.tmwengine.entity.modifier;

import ru.lorbevex.tmwengine.entity.IEntity;
import ru.lorbevex.tmwengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	@Override
	IEntityModifier deepCopy();

	interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}

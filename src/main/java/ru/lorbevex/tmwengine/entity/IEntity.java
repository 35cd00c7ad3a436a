package ru.lorbevex.tmwengine.entity;

import ru.lorbevex.tmwengine.engine.handler.IUpdateHandler;
import ru.lorbevex.tmwengine.entity.modifier.IEntityModifier;

/**
 * A node of the scene tree: it has a position, rotation, scale, colour and children, and is
 * updated and drawn with them.
 */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setScale(float pScaleX, float pScaleY);

	float getRed();

	float getGreen();

	float getBlue();

	float getAlpha();

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

	void attachChild(IEntity pEntity);

	boolean detachSelf();

	void detachChildren();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	void clearUpdateHandlers();

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	void onUpdate(float pSecondsElapsed);
}

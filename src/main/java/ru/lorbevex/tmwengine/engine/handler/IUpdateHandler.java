package ru.lorbevex.tmwengine.engine.handler;

/**
 * Something that is called on every tick of the update thread with the seconds that passed.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}

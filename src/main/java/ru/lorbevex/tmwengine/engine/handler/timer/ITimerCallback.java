/*
 * Called by a TimerHandler, which passes itself, once its interval passes.
 */
package ru.lorbevex.tmwengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}

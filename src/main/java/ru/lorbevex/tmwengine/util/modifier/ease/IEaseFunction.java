package ru.lorbevex.tmwengine.util.modifier.ease;

/**
 * Maps the share of a modifier's duration that has passed (0 to 1) to the share of its change.
 */
public interface IEaseFunction {
	float getPercentage(float pPercentageDone);
}

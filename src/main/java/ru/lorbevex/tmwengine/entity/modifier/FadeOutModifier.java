package ru.lorbevex.tmwengine.entity.modifier;

/**
 * Fades alpha from 1 to 0.
 */
public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(final float pDuration) {
		super(pDuration, 1, 0);
	}
}

package ru.lorbevex.tmwengine.entity.scene.parallaxobjects;

/**
 * A parallax foreground whose value grows on its own by a fixed amount a second.
 */
public class AutoParallaxForeground extends ParallaxForeground {
	private final float mParallaxChangePerSecond;

	public AutoParallaxForeground(final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}
}

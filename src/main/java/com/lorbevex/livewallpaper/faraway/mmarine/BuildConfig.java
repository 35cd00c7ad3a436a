package com.lorbevex.livewallpaper.faraway.mmarine;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

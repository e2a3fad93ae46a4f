package com.eltevio.dgc.skin;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

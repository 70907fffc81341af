package com.garvezo.android;

/**
 * Build constants of the application module, as the Android build would generate them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "5.5.1";
}

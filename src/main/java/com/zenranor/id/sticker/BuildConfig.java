package com.zenranor.id.sticker;

/**
 * The build's constants, as the Android build writes them for the release variant.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenranor.id.sticker";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20080350;
  public static final String VERSION_NAME = "2.8.35";
}

package com.valrero.mainnavigatetabbar;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.valrero.mainnavigatetabbar";
  @Deprecated
  public static final String APPLICATION_ID = "com.valrero.mainnavigatetabbar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}

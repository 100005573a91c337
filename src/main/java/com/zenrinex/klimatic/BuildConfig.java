package com.zenrinex.klimatic;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zenrinex.klimatic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "self";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.0";
  public static final String BASE_URL = "https://app-api.example";
  public static final boolean ENABLE_CRASH_REPORT = false;
  public static final boolean ENABLE_ANALYTICS = false;
}

package com.zalvitor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zalvitor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "FC";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String HTTP_URL = "203.0.113.10:8228";
  public static final String ORDER_URL = "203.0.113.10:8227";

  public static final boolean DEBUG_TOGGLE = false;
}

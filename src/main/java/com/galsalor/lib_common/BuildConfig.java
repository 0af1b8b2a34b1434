package com.galsalor.lib_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galsalor.lib_common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "JMG";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.0.00";
  public static final String APP_NAME = "jgxw.apk";
  public static final String BASE_WORK_LOG_URL = "http://gw.api.example/router/";
}

package com.galsalor.lib_action;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galsalor.lib_action";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "JMG";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.0.00";
  public static final String PROD_URL = "https://portal.example/api/";
  public static final String BASE_PROTOCO_URL = "https://portal.example/";
  public static final String PUBLISH_CHANNEL = "LB";
  public static final int PLAYER_APPID = 0;
}

package com.galsalor.res_action;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galsalor.res_action";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "JMG";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.0.00";
}

package com.calnolor.in;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calnolor.in";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "YOUR_OAK_KEY";
  public static final String UTSVersion = "46353537414433";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
}

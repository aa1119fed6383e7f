package com.drabevo.jcairlines;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drabevo.jcairlines";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  public static final boolean ENABLE_LOGGING = true;
}

package com.smart.watch.app;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.smart.watch.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.0.12";
    public static final String UTSVersion = "32343737333037";
    public static final String OAK = "YOUR_OAK";
}

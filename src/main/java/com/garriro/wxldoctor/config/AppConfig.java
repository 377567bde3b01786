/*
 * Holds global UI and SDK settings. It defines two fixed UI style constants, plus mutable fields
 * for the current style (0, classic), app id, test environment and flavor name.
 */
package com.garriro.wxldoctor.config;

public class AppConfig {
    //ui styles
    public static final int DEMO_UI_STYLE_CLASSIC = 0;
    public final static int DEMO_UI_STYLE_MINIMALIST = 1;
    //current ui style
    public static int DEMO_UI_STYLE = 0;
    public static int DEMO_SDK_APPID = 0;
    public static int DEMO_TEST_ENVIRONMENT = 0;

    public static String DEMO_FLAVOR_VERSION = "local";

}

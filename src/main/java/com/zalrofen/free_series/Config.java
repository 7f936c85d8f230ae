/*
 * Holds only public static final ints, booleans and strings, with no methods or mutable state.
 * Each value is a compile-time constant, so Java copies it into any class that reads it, and
 * changing one takes a full rebuild.
 */
package com.zalrofen.free_series;

public  class  Config {

    public static final int DELAY_SPLASH = 500;

    public static final int CHANNEL_VIEW_TYPE = 1;

    public static final int CATEGORY_VIEW_TYPE = 1;

    public static final boolean PRESS_BACK_TWICE_TO_CLOSE_PLAYER = true;

    public static final int LOAD_MORE = 10;

    /**
     * The trailing newline is part of this constant's value, so every reader of the string gets
     * that character too.
     */
    public static final String SERVER_KEY = "WVVoU01HTklUVFpNZVRsdFkyMVdiR015Vm5saFYxWjZURzVhY1dGdVZuVmhWemw1VEcxT2RtSlRPV1paV0VKM1lrZHNhbGxZVW5CaU1qVktXa1k1YW1JeU1IVmhNa1p1WkZkd2NWcFROVzFqYlZac1dETk9iR050Ykd4amR6MDk=\n";

    public static final String REST_API_KEY = "YOUR_REST_API_KEY";

    public static final int DEFAULT_PLAYER_SCREEN_ORIENTATION = 1;

    public static final boolean SET_DARK_MODE_AS_DEFAULT_THEME = true;

    public static final boolean SET_CATEGORY_AS_MAIN_MENU = true;

    public static final boolean ENABLE_RTL_MODE = false;

    public static final boolean ENABLE_LOOPING_MODE = false;

    public static final boolean ENABLE_CHANNEL_LIST_CATEGORY_NAME = true;

    public static final boolean ENABLE_VPN_ACCESS = false;

    public static final boolean ENABLE_PLAY_STREAMING_USING_EXTERNAL_PLAYER = false;

    public static final boolean ENABLE_EXIT_DIALOG = true;

    public static final boolean ENABLE_GDPR_EU_CONSENT = true;

    /**
     * This flag, like the others, is a constant, so code depending on it may be dropped at compile
     * time when false.
     */
    public static final boolean FORCE_TO_SHOW_APP_OPEN_AD_ON_START = true;

}

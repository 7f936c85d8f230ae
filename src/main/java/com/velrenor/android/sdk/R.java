package com.velrenor.android.sdk;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int mnd_transparent_icon = 2131231305;

        private drawable() {
        }
    }

    public static final class style {

        public static int Theme_Transparent = 2132017875;

        private style() {
        }
    }
}

package com.startapp.startappsdk;

public final class R {

    private R() {
    }

    public static final class id {

        public static int io_start_banner_description = 2131362239;

        public static int io_start_banner_download = 2131362240;

        public static int io_start_banner_photo = 2131362241;

        public static int io_start_banner_rating = 2131362242;

        public static int io_start_banner_title = 2131362243;

        public static int io_start_fullscreen_info = 2131362244;

        public static int io_start_fullscreen_main = 2131362245;

        public static int io_start_list3d_close = 2131362246;

        public static int io_start_list3d_description = 2131362247;

        public static int io_start_list3d_download = 2131362248;

        public static int io_start_list3d_photo = 2131362249;

        public static int io_start_list3d_rating = 2131362250;

        public static int io_start_list3d_title = 2131362251;

        public static int io_start_navigation_bar = 2131362252;

        public static int io_start_navigation_bar_back = 2131362253;

        public static int io_start_navigation_bar_close = 2131362254;

        public static int io_start_navigation_bar_external = 2131362255;

        public static int io_start_navigation_bar_forward = 2131362256;

        public static int io_start_navigation_bar_progress = 2131362257;

        public static int io_start_navigation_bar_title = 2131362258;

        public static int io_start_navigation_bar_title_url = 2131362259;

        public static int io_start_video_main = 2131362260;

        public static int io_start_video_view = 2131362261;

        private id() {
        }
    }
}

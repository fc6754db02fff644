package com.ixlevel.lib_photoedit;

public final class R {
    private R() {}

    public static final class mipmap {
        private mipmap() {
        }

        public static int icon_cutting_01 = 2131755372;
        public static int icon_edit_01 = 2131755381;
        public static int icon_replace_01 = 2131755414;
        public static int lib_image_btn_bianji = 2131755594;
        public static int lib_image_btn_fuzhi = 2131755595;
        public static int lib_image_btn_guanbi = 2131755596;
        public static int lib_image_btn_kongzhi = 2131755597;
        public static int module_poster_no_background = 2131755689;
    }
}

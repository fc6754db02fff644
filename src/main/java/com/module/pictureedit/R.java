package com.module.pictureedit;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int module_picture_edit_shape_save_bg = 2131232199;

        private drawable() {
        }
    }

    public static final class id {
        public static int back = 2131361929;
        public static int bottom_bar = 2131361969;
        public static int btn_reselect = 2131362064;
        public static int divider = 2131362302;
        public static int edit_layout = 2131362365;
        public static int image = 2131362628;
        public static int iv_photo_handle = 2131362841;
        public static int iv_photo_handle_bg = 2131362842;
        public static int photo_handle = 2131363891;
        public static int progressbar = 2131363937;
        public static int rl_photo_handle = 2131364066;
        public static int save_btn = 2131364133;
        public static int title = 2131364410;
        public static int titlebar = 2131364423;
        public static int tv_photo_handle = 2131364621;
        public static int tv_photo_handle_en = 2131364622;

        private id() {
        }
    }

    public static final class layout {
        public static int module_picture_edit_activity_clear = 2131559083;
        public static int module_picture_edit_activity_koutu = 2131559084;
        public static int module_picture_edit_activity_move_watermark = 2131559085;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int module_picture_edit_aa_icon_qushuiyin = 2131755684;
        public static int module_picture_edit_icon_back_black = 2131755685;
        public static int module_picture_edit_icon_koutu = 2131755686;
        public static int module_picture_edit_icon_photo_handle = 2131755687;
        public static int module_picture_edit_icon_qushuiyin = 2131755688;

        private mipmap() {
        }
    }

    public static final class string {
        public static int hello_blank_fragment = 2132017762;

        private string() {
        }
    }
}

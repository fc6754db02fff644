package com.wu.media;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int imagepicker_actionbar_dismiss = 2130772059;
        public static int imagepicker_actionbar_show = 2130772060;
        public static int imagepicker_bottom_dismiss = 2130772061;
        public static int imagepicker_bottom_show = 2130772062;
        public static int imagepicker_pop_slide_in = 2130772063;
        public static int imagepicker_pop_slide_out = 2130772064;
        public static int preview_dialog_fade_in = 2130772086;
        public static int preview_fade_out = 2130772087;
        private anim() {
        }
    }

    public static final class attr {
        public static int assetName = 2130968679;
        public static int centerView = 2130969010;
        public static int contentView = 2130969191;
        public static int curProgress = 2130969257;
        public static int duration_max = 2130969365;
        public static int iconLeft = 2130969550;
        public static int iconMargin = 2130969551;
        public static int iconRight = 2130969553;
        public static int iconSize = 2130969554;
        public static int iconSrc = 2130969556;
        public static int innerColor = 2130969588;
        public static int innerRadius = 2130969593;
        public static int leftDownView = 2130969907;
        public static int maxProgress = 2130970040;
        public static int mediaProgressColor = 2130970049;
        public static int mediaProgressWidth = 2130970050;
        public static int outerColor = 2130970193;
        public static int outerRadius = 2130970194;
        public static int panEnabled = 2130970209;
        public static int quickScaleEnabled = 2130970561;
        public static int rightUpView = 2130970602;
        public static int src = 2130971009;
        public static int strokeColor = 2130971094;
        public static int strokeWidth = 2130971098;
        public static int tileBackgroundColor = 2130971265;
        public static int typeBg = 2130971341;
        public static int typeSize = 2130971342;
        public static int zoomEnabled = 2130971413;
        private attr() {
        }
    }

    public static final class color {
        public static int __picker_item_photo_border_n = 2131099648;
        public static int __picker_item_photo_border_selected = 2131099649;
        public static int __picker_selected_bg = 2131099650;
        public static int black = 2131099708;
        public static int blacktext = 2131099714;
        public static int colorDivider = 2131099749;
        public static int colorDivider2 = 2131099750;
        public static int color_1aad19 = 2131099767;
        public static int color_1afa29 = 2131099768;
        public static int color_282828 = 2131099772;
        public static int color_939ba4 = 2131099778;
        public static int color_bg_dialog = 2131099781;
        public static int color_defult_bg = 2131099785;
        public static int color_defult_foot_bg = 2131099786;
        public static int color_dialog_btn = 2131099788;
        public static int color_ffa300 = 2131099793;
        public static int color_logout_title = 2131099804;
        public static int daoshu = 2131099821;
        public static int default_text_color = 2131099825;
        public static int givaup = 2131099942;
        public static int imagepicker_text_transwhite = 2131099967;
        public static int imagepicker_text_white = 2131099968;
        public static int imagepicker_transblack_50 = 2131099969;
        public static int imagepicker_transblack_75 = 2131099970;
        public static int imagepicker_transblack_90 = 2131099971;
        public static int none_color_half = 2131100696;
        public static int onlinein = 2131100707;
        public static int status_bar_color = 2131100843;
        public static int transparent = 2131100888;
        public static int transparent90_white = 2131100889;
        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int imagepicker_actionbar_height = 2131165804;
        public static int imagepicker_bottomview_height = 2131165805;
        public static int imagepicker_floder_label_size = 2131165806;
        public static int imagepicker_floder_list_margin = 2131165807;
        public static int imagepicker_floder_listitem_height = 2131165808;
        public static int imagepicker_floder_listitem_img_height = 2131165809;
        public static int imagepicker_floder_listitem_img_width = 2131165810;
        public static int imagepicker_floder_listitem_padding = 2131165811;
        public static int imagepicker_floder_pop_height = 2131165812;
        public static int imagepicker_padding = 2131165813;
        public static int imagepicker_text_size = 2131165814;
        public static int imagepicker_title_size = 2131165815;
        public static int list_divider_height = 2131166060;
        public static int list_divider_height_negative = 2131166061;
        private dimen() {
        }
    }

    public static final class drawable {
        public static int __picker_ic_broken_image_black_48dp = 2131230761;
        public static int __picker_ic_photo_black_48dp = 2131230762;
        public static int bd_crop_cancel = 2131230978;
        public static int bd_crop_confirm = 2131230979;
        public static int bd_crop_rotate = 2131230980;
        public static int bg_done = 2131230996;
        public static int btn_imagepicker_ok_disabale = 2131231049;
        public static int btn_imagepicker_ok_normal = 2131231050;
        public static int btn_imagepicker_ok_pressed = 2131231051;
        public static int btn_selected = 2131231056;
        public static int default_check = 2131231142;
        public static int drawable_pre_progress = 2131231256;
        public static int fb_chongpai = 2131231439;
        public static int fb_wancheng = 2131231440;
        public static int fb_xiangji = 2131231441;
        public static int handle_left = 2131231503;
        public static int ic_flash_off = 2131231596;
        public static int ic_flash_on = 2131231597;
        public static int ic_photo = 2131231623;
        public static int ic_repeat_black_24dp = 2131231642;
        public static int imagepicker_btn_ok_bg_selector = 2131231820;
        public static int imagepicker_btn_ok_tv_selector = 2131231821;
        public static int imageselector_select_photo = 2131231822;
        public static int inside = 2131231828;
        public static int iv_imgload_err = 2131231832;
        public static int iv_imgload_full_err = 2131231833;
        public static int iv_media_checked = 2131231834;
        public static int iv_new_media_zw = 2131231835;
        public static int iv_pre_play = 2131231836;
        public static int iv_qr_icon = 2131231837;
        public static int iv_shoot_back = 2131231838;
        public static int lf_ugc_publish_pos = 2131232145;
        public static int outside = 2131232273;
        public static int photo_back = 2131232280;
        public static int picker_bg_dialog = 2131232284;
        public static int picker_default_image = 2131232285;
        public static int picker_dialog_selection_selector_bottom = 2131232286;
        public static int picker_dialog_selection_selector_center = 2131232287;
        public static int picker_dialog_selection_selector_singleton = 2131232288;
        public static int picker_dialog_selection_selector_top = 2131232289;
        public static int picker_xzq_fh = 2131232290;
        public static int picture_list = 2131232291;
        public static int post = 2131232294;
        public static int pre_progress = 2131232295;
        public static int publish_zw = 2131232366;
        public static int shape_crop_cancel_bg = 2131232517;
        public static int shape_crop_ok_bg = 2131232518;
        public static int shape_gray_square_bg = 2131232522;
        public static int shape_green_square_bg = 2131232525;
        public static int text_indicator = 2131232580;
        public static int upload_overlay_black = 2131232748;
        public static int upload_overlay_trans = 2131232749;
        public static int video = 2131232758;
        public static int xc_anniu_anxia = 2131232774;
        public static int xc_anniu_changtai = 2131232775;
        public static int xc_fanhui = 2131232776;
        public static int xc_weixuan = 2131232777;
        public static int xc_xuanzhong = 2131232778;
        public static int xx_chenggong = 2131232779;
        private drawable() {
        }
    }

    public static final class id {
        public static int activity_imaeg_crop = 2131361883;
        public static int bar_title = 2131361940;
        public static int bottom = 2131361963;
        public static int bottom_item_image_view = 2131361976;
        public static int bottom_recycler_view = 2131361981;
        public static int btn_back = 2131362032;
        public static int btn_crop_cancel = 2131362036;
        public static int btn_crop_confirm = 2131362037;
        public static int btn_left = 2131362044;
        public static int btn_right = 2131362065;
        public static int camera_text = 2131362099;
        public static int cameraback = 2131362100;
        public static int cancel_button = 2131362104;
        public static int capture_layout = 2131362112;
        public static int category_btn = 2131362119;
        public static int check_image = 2131362139;
        public static int check_image_top = 2131362140;
        public static int check_layout = 2131362141;
        public static int check_layout_top = 2131362142;
        public static int confirm_button = 2131362196;
        public static int content = 2131362202;
        public static int cover = 2131362215;
        public static int crop_view = 2131362231;
        public static int crop_view_container = 2131362232;
        public static int cv_crop = 2131362250;
        public static int done = 2131362306;
        public static int footer = 2131362508;
        public static int fouce_view = 2131362511;
        public static int fragment = 2131362512;
        public static int frame = 2131362517;
        public static int fv = 2131362525;
        public static int g_sf = 2131362526;
        public static int gifView = 2131362532;
        public static int image_flash = 2131362636;
        public static int image_photo = 2131362640;
        public static int image_switch = 2131362641;
        public static int indicator = 2131362689;
        public static int iv_play = 2131362843;
        public static int iv_pre = 2131362847;
        public static int iv_qr = 2131362849;
        public static int iv_shoot_back = 2131362862;
        public static int iv_thumbnail = 2131362867;
        public static int iv_video = 2131362873;
        public static int jcameraview = 2131362878;
        public static int largePhoto = 2131363585;
        public static int line1 = 2131363613;
        public static int line2 = 2131363615;
        public static int lv_loading = 2131363688;
        public static int masking = 2131363699;
        public static int media_image = 2131363726;
        public static int name = 2131363782;
        public static int overlay_view = 2131363863;
        public static int parent = 2131363871;
        public static int path = 2131363876;
        public static int photoview = 2131363892;
        public static int play_control_iv = 2131363906;
        public static int play_view = 2131363909;
        public static int pre_frame = 2131363919;
        public static int pre_top = 2131363920;
        public static int preview = 2131363923;
        public static int rc_control = 2131363996;
        public static int rcc = 2131363997;
        public static int recyclerView = 2131364002;
        public static int rl_bottom = 2131364055;
        public static int rl_thum = 2131364074;
        public static int rl_video = 2131364078;
        public static int rotate_button = 2131364091;
        public static int rv = 2131364108;
        public static int select_text = 2131364196;
        public static int shootView = 2131364215;
        public static int size = 2131364223;
        public static int tb_cancel = 2131364342;
        public static int tb_ok = 2131364343;
        public static int textView_size = 2131364356;
        public static int top = 2131364432;
        public static int tv_message = 2131364609;
        public static int video = 2131364727;
        public static int video_info = 2131364743;
        public static int video_preview = 2131364752;
        public static int viewpager = 2131364792;
        public static int vp_preview = 2131364798;
        private id() {
        }
    }

    public static final class layout {
        public static int activity_custom_camera = 2131558445;
        public static int activity_media = 2131558463;
        public static int activity_media_crop = 2131558464;
        public static int activity_media_picker = 2131558466;
        public static int activity_pic_crop = 2131558474;
        public static int activity_preview_image = 2131558478;
        public static int activity_record = 2131558480;
        public static int activity_video_play = 2131558492;
        public static int camera_intent = 2131558566;
        public static int camera_view = 2131558568;
        public static int folders_view_item = 2131558675;
        public static int fragment_demo = 2131558699;
        public static int fragment_media = 2131558725;
        public static int fragment_picker = 2131558737;
        public static int fragment_preview = 2131558740;
        public static int fragment_record = 2131558741;
        public static int fragment_record_preview = 2131558742;
        public static int layout_alert_dialog_2_btn = 2131559014;
        public static int layout_main_footer = 2131559023;
        public static int layout_record_camera = 2131559025;
        public static int layout_record_custom_camera = 2131559026;
        public static int media_camera_item = 2131559064;
        public static int media_image_item = 2131559065;
        public static int media_preview_actionbar = 2131559066;
        public static int media_preview_bottom_bar = 2131559067;
        public static int media_preview_bottom_bar_item = 2131559068;
        public static int meidia_picker_actionbar_top = 2131559069;
        private layout() {
        }
    }

    public static final class string {
        public static int CAMERA = 2132017152;
        public static int READ_EXTERNAL_STORAGE = 2132017154;
        public static int all_dir_name = 2132017300;
        public static int all_image = 2132017301;
        public static int all_video = 2132017302;
        public static int app_name = 2132017309;
        public static int btn_bar_title = 2132017361;
        public static int btn_imagepicker_ok = 2132017362;
        public static int btn_imagepicker_prev = 2132017363;
        public static int count_string = 2132017435;
        public static int dialog_imagepicker_permission_camera_message = 2132017494;
        public static int dialog_imagepicker_permission_camera_nerver_ask_message = 2132017495;
        public static int dialog_imagepicker_permission_confirm = 2132017496;
        public static int dialog_imagepicker_permission_down_app = 2132017497;
        public static int dialog_imagepicker_permission_location = 2132017498;
        public static int dialog_imagepicker_permission_nerver_ask_cancel = 2132017499;
        public static int dialog_imagepicker_permission_nerver_ask_confirm = 2132017500;
        public static int dialog_imagepicker_permission_save_pic = 2132017501;
        public static int dialog_imagepicker_permission_save_video = 2132017502;
        public static int dialog_imagepicker_permission_sdcard_audio_message = 2132017503;
        public static int dialog_imagepicker_permission_sdcard_message = 2132017504;
        public static int dialog_imagepicker_permission_sdcard_nerver_ask_message = 2132017505;
        public static int dialog_imagepicker_permission_share_message = 2132017506;
        public static int done = 2132017521;
        public static int edit_can_not_trim_hint = 2132017546;
        public static int edit_can_not_trim_title = 2132017547;
        public static int edit_trim_hint = 2132017573;
        public static int edit_trim_title = 2132017574;
        public static int error_imagepicker_lack_params = 2132017578;
        public static int imagepicker_crop_cancel = 2132017820;
        public static int imagepicker_crop_decode_fail = 2132017821;
        public static int imagepicker_crop_dialog = 2132017822;
        public static int imagepicker_crop_ok = 2132017823;
        public static int imagepicker_crop_save_fail = 2132017824;
        public static int library_name = 2132017891;
        public static int media_msg_img_limit = 2132018025;
        public static int media_msg_size_limit = 2132018026;
        public static int media_msg_time_limit = 2132018027;
        public static int media_msg_video_limit = 2132018028;
        public static int msg_amount_limit = 2132018063;
        public static int msg_error_camera = 2132018064;
        public static int msg_gif_limit = 2132018065;
        public static int msg_no_camera = 2132018066;
        public static int msg_no_camera_permission = 2132018067;
        public static int msg_no_save_permission = 2132018068;
        public static int msg_type_limit = 2132018069;
        public static int preview = 2132018212;
        public static int select = 2132018344;
        public static int select_image_title = 2132018349;
        public static int select_null = 2132018353;
        public static int select_title = 2132018362;
        public static int select_video_title = 2132018363;
        public static int string_file_err = 2132018431;
        public static int toast_imagepicker_permission_denied = 2132018481;
        public static int video = 2132018697;
        public static int video_dir_name = 2132018698;
        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132082710;
        public static int BtnOkStyle = 2132083019;
        public static int CustomDialogStyleMediaPicker = 2132083034;
        public static int FloderPopAnimStyle = 2132083098;
        public static int FullActivityThemeStyle = 2132083099;
        private style() {
        }
    }

    public static final class styleable {
        public static int[] CameraLayout = { 2130969010, 2130969191, 2130969907, 2130970602 };
        public static int CameraLayout_centerView = 0;
        public static int CameraLayout_contentView = 1;
        public static int CameraLayout_leftDownView = 2;
        public static int CameraLayout_rightUpView = 3;
        public static int[] JCameraView = { 2130969365, 2130969550, 2130969551, 2130969553, 2130969554, 2130969556 };
        public static int JCameraView_duration_max = 0;
        public static int JCameraView_iconLeft = 1;
        public static int JCameraView_iconMargin = 2;
        public static int JCameraView_iconRight = 3;
        public static int JCameraView_iconSize = 4;
        public static int JCameraView_iconSrc = 5;
        public static int[] MediaShootViewStyle = { 2130969257, 2130969588, 2130969593, 2130970040, 2130970049, 2130970050, 2130970193, 2130970194 };
        public static int MediaShootViewStyle_curProgress = 0;
        public static int MediaShootViewStyle_innerColor = 1;
        public static int MediaShootViewStyle_innerRadius = 2;
        public static int MediaShootViewStyle_maxProgress = 3;
        public static int MediaShootViewStyle_mediaProgressColor = 4;
        public static int MediaShootViewStyle_mediaProgressWidth = 5;
        public static int MediaShootViewStyle_outerColor = 6;
        public static int MediaShootViewStyle_outerRadius = 7;
        public static int[] ReturnButtonStyle = { 2130971094, 2130971098 };
        public static int ReturnButtonStyle_strokeColor = 0;
        public static int ReturnButtonStyle_strokeWidth = 1;
        public static int[] SubsamplingScaleImageView = {
                2130968679,
                2130970209,
                2130970561,
                2130971009,
                2130971265,
                2130971413
        };
        public static int SubsamplingScaleImageView_assetName = 0;
        public static int SubsamplingScaleImageView_panEnabled = 1;
        public static int SubsamplingScaleImageView_quickScaleEnabled = 2;
        public static int SubsamplingScaleImageView_src = 3;
        public static int SubsamplingScaleImageView_tileBackgroundColor = 4;
        public static int SubsamplingScaleImageView_zoomEnabled = 5;
        public static int[] TypeButtonStyle = { 2130971341, 2130971342 };
        public static int TypeButtonStyle_typeBg = 0;
        public static int TypeButtonStyle_typeSize = 1;
        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths_picker = 2132213768;
        private xml() {
        }
    }
}

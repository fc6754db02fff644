package com.dorvevo.lib_jtkj_common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int action_bar_background = 2130968633;
        public static int barlefticon = 2130968746;
        public static int batTitle = 2130968750;
        public static int enableLeftBottom = 2130969378;
        public static int enableLeftTop = 2130969379;
        public static int enableRightBottom = 2130969380;
        public static int enableRightTop = 2130969381;
        public static int et_show_button = 2130969407;
        public static int et_show_img = 2130969408;
        public static int et_tips_btn_name = 2130969409;
        public static int et_tips_desc = 2130969410;
        public static int et_tips_img_src = 2130969411;
        public static int et_tips_title = 2130969412;
        public static int righticon = 2130970603;
        public static int rightmenuname = 2130970604;
        public static int rightmenuname_color = 2130970605;
        public static int show_left_icon = 2130970928;
        public static int title_color = 2130971299;
        public static int x_radius = 2130971406;
        public static int y_radius = 2130971408;

        private attr() {
        }
    }

    public static final class color {
        public static int about_actionBar_bg_color = 2131099676;
        public static int about_bg_color = 2131099678;
        public static int about_title_text_color = 2131099687;
        public static int black = 2131099708;
        public static int bottom_edit_bg_color = 2131099715;
        public static int colorAccent = 2131099746;
        public static int colorOnPrimary = 2131099751;
        public static int colorOnSecondary = 2131099752;
        public static int colorPrimary = 2131099753;
        public static int colorPrimaryDark = 2131099754;
        public static int colorPrimaryVariant = 2131099755;
        public static int colorSecondary = 2131099756;
        public static int colorSecondaryVariant = 2131099757;
        public static int default_tips_text_color = 2131099826;
        public static int dialog_bg_color = 2131099880;
        public static int dialog_cancel_color = 2131099881;
        public static int dialog_title_color = 2131099882;
        public static int feedback_2_bg = 2131099918;
        public static int feedback_5_bg = 2131099919;
        public static int feedback_black = 2131099920;
        public static int feedback_gray = 2131099921;
        public static int feedback_grey = 2131099922;
        public static int feedback_line = 2131099923;
        public static int feedback_little_zise = 2131099924;
        public static int feedback_little_zongse = 2131099925;
        public static int feedback_qs_nor = 2131099926;
        public static int feedback_qs_red = 2131099927;
        public static int feedback_qs_sel = 2131099928;
        public static int feedback_white = 2131099929;
        public static int feedback_yellow = 2131099930;
        public static int feedback_zise = 2131099931;
        public static int feedback_zongse = 2131099932;
        public static int feedbackbg = 2131099933;
        public static int feedbackbg_black = 2131099934;
        public static int gray = 2131099945;
        public static int host_black = 2131099952;
        public static int host_tab_selected_color = 2131099953;
        public static int host_tab_un_select_color = 2131099954;
        public static int host_white = 2131099955;
        public static int mainBgColor = 2131100457;
        public static int md_launcherBg = 2131100628;
        public static int menuColor = 2131100630;
        public static int module_main_bg_color = 2131100638;
        public static int module_setting_bg_color = 2131100639;
        public static int module_setting_text_color = 2131100640;
        public static int other_text_color = 2131100708;
        public static int other_text_color1 = 2131100709;
        public static int permission_default_dialog_bg = 2131100710;
        public static int permission_split_line = 2131100711;
        public static int permission_text_color = 2131100712;
        public static int permission_tint_color = 2131100713;
        public static int privacyBtnColor = 2131100730;
        public static int privacy_bg_color = 2131100731;
        public static int purple_200 = 2131100776;
        public static int purple_500 = 2131100778;
        public static int purple_700 = 2131100779;
        public static int tabBarColor = 2131100854;
        public static int tabTitleColor = 2131100855;
        public static int teal_200 = 2131100859;
        public static int teal_700 = 2131100860;
        public static int text_color = 2131100861;
        public static int tips_dialog_bg_color = 2131100867;
        public static int tips_dialog_cancel_color = 2131100868;
        public static int tips_dialog_title_color = 2131100869;
        public static int white = 2131100986;

        private color() {
        }
    }

    public static final class drawable {
        public static int aa_icon_not_selected = 2131230824;
        public static int aa_icon_selected = 2131230825;
        public static int base_custom_dialog_bg = 2131230966;
        public static int base_custom_dialog_round = 2131230967;
        public static int base_custom_shape_cancel = 2131230968;
        public static int base_custom_shape_confirm = 2131230969;
        public static int base_item_empty_bg = 2131230970;
        public static int btn_default_press_bg = 2131231046;
        public static int common_input_dialog_content_bg = 2131231108;
        public static int common_input_edittext_bg = 2131231109;
        public static int common_tips_dialog_bg = 2131231110;
        public static int custom_progress_dialog_content_bg = 2131231141;
        public static int icon_no_data_img = 2131231768;
        public static int icon_red_circle_progress = 2131231776;
        public static int ksad_arrow_left = 2131231892;
        public static int module_template_shape_base_tips_btn_bg = 2131232204;
        public static int red_circle_pbar = 2131232467;
        public static int selector_base_check_box_bg = 2131232486;
        public static int shape_btn_can_use_bg = 2131232502;
        public static int shape_btn_not_use_bg = 2131232506;
        public static int shape_default_et_bg = 2131232519;
        public static int shape_img_load_error_drawable = 2131232529;
        public static int shape_normal_btn_bg = 2131232536;
        public static int shape_video_save_btn_bg = 2131232556;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_bar_container = 2131361860;
        public static int back_close = 2131361930;
        public static int btnAction = 2131362018;
        public static int ivBack = 2131362755;
        public static int linearLayout = 2131363621;
        public static int llCopyContainer = 2131363641;
        public static int llDeleteContainer = 2131363642;
        public static int llRenameContainer = 2131363644;
        public static int noDataImg = 2131363811;
        public static int normalBar = 2131363819;
        public static int progressBar1 = 2131363930;
        public static int right_img_btn = 2131364045;
        public static int right_text_btn = 2131364048;
        public static int tvCancel = 2131364493;
        public static int tvConfirm = 2131364495;
        public static int tvContent = 2131364496;
        public static int tvProgress = 2131364517;
        public static int tvTips = 2131364532;
        public static int tvTipsContent = 2131364533;
        public static int tvTipsTitle = 2131364534;
        public static int tvTitle = 2131364535;
        public static int tv_action_title = 2131364540;
        public static int tv_message = 2131364609;
        public static int viewContainer = 2131364764;

        private id() {
        }
    }

    public static final class layout {
        public static int base_action_bar_layout = 2131558545;
        public static int base_load_dialog = 2131558556;
        public static int custom_action_bar_layout = 2131558582;
        public static int custom_progress_dialog_layout = 2131558587;
        public static int dialog_common_input_layout = 2131558605;
        public static int dialog_common_tips_layout = 2131558606;
        public static int dialog_drafts_more_action_layout = 2131558610;
        public static int module_template_no_content_tip_view_layout = 2131559086;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int aa_icon_draft_copy_01 = 2131755205;
        public static int aa_spjj_jj_zgn6 = 2131755220;
        public static int base_fanhui = 2131755244;
        public static int base_item_empty_bg = 2131755245;
        public static int ic_back_icon = 2131755304;
        public static int icon_edit_drafts_name = 2131755382;
        public static int icon_tab_back = 2131755424;
        public static int module_setting_back = 2131755690;
        public static int module_template_bg_networkerror_01 = 2131755691;
        public static int module_white_back = 2131755697;

        private mipmap() {
        }
    }

    public static final class style {
        public static int StyleBaseDialog = 2132083328;

        private style() {
        }
    }

    public static final class styleable {
        public static int ErrorTipsView_et_show_button = 0;
        public static int ErrorTipsView_et_show_img = 1;
        public static int ErrorTipsView_et_tips_btn_name = 2;
        public static int ErrorTipsView_et_tips_desc = 3;
        public static int ErrorTipsView_et_tips_img_src = 4;
        public static int ErrorTipsView_et_tips_title = 5;
        public static int MyActionBar_action_bar_background = 0;
        public static int MyActionBar_barlefticon = 1;
        public static int MyActionBar_batTitle = 2;
        public static int MyActionBar_righticon = 3;
        public static int MyActionBar_rightmenuname = 4;
        public static int MyActionBar_rightmenuname_color = 5;
        public static int MyActionBar_show_left_icon = 6;
        public static int MyActionBar_title_color = 7;
        public static int RoundImageView_enableLeftBottom = 0;
        public static int RoundImageView_enableLeftTop = 1;
        public static int RoundImageView_enableRightBottom = 2;
        public static int RoundImageView_enableRightTop = 3;
        public static int RoundImageView_x_radius = 4;
        public static int RoundImageView_y_radius = 5;
        public static int[] ErrorTipsView = {R.attr.et_show_button, R.attr.et_show_img, R.attr.et_tips_btn_name, R.attr.et_tips_desc, R.attr.et_tips_img_src, R.attr.et_tips_title};
        public static int[] MyActionBar = {R.attr.action_bar_background, R.attr.barlefticon, R.attr.batTitle, R.attr.righticon, R.attr.rightmenuname, R.attr.rightmenuname_color, R.attr.show_left_icon, R.attr.title_color};
        public static int[] RoundImageView = {R.attr.enableLeftBottom, R.attr.enableLeftTop, R.attr.enableRightBottom, R.attr.enableRightTop, R.attr.x_radius, R.attr.y_radius};

        private styleable() {
        }
    }

    public static final class xml {
        public static int basefilepaths = 2132213766;

        private xml() {
        }
    }
}

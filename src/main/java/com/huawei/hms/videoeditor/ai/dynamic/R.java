package com.huawei.hms.videoeditor.ai.dynamic;

public final class R {
    public static final class color {
        public static int emui_color_gray_1 = 2131099900;
        public static int emui_color_gray_10 = 2131099901;
        public static int emui_color_gray_7 = 2131099902;
        public static int upsdk_color_gray_1 = 2131100968;
        public static int upsdk_color_gray_10 = 2131100969;
        public static int upsdk_color_gray_7 = 2131100970;
        private color() {
        }
    }
    public static final class dimen {
        public static int upsdk_margin_l = 2131166793;
        public static int upsdk_margin_m = 2131166794;
        public static int upsdk_margin_xs = 2131166795;
        public static int upsdk_master_body_2 = 2131166796;
        public static int upsdk_master_subtitle = 2131166797;
        private dimen() {
        }
    }
    public static final class drawable {
        public static int upsdk_cancel_bg = 2131232750;
        public static int upsdk_cancel_normal = 2131232751;
        public static int upsdk_cancel_pressed_bg = 2131232752;
        public static int upsdk_third_download_bg = 2131232753;
        private drawable() {
        }
    }
    public static final class id {
        public static int action = 2131361852;
        public static int allsize_textview = 2131361898;
        public static int appsize_textview = 2131361914;
        public static int cancel_bg = 2131362103;
        public static int cancel_imageview = 2131362105;
        public static int content_layout = 2131362205;
        public static int content_textview = 2131362208;
        public static int divider = 2131362302;
        public static int download_info_progress = 2131362334;
        public static int enable_service_text = 2131362382;
        public static int hms_message_text = 2131362576;
        public static int hms_progress_bar = 2131362577;
        public static int hms_progress_text = 2131362578;
        public static int name_layout = 2131363783;
        public static int name_textview = 2131363785;
        public static int scroll_layout = 2131364152;
        public static int size_layout = 2131364225;
        public static int third_app_dl_progress_text = 2131364402;
        public static int third_app_dl_progressbar = 2131364403;
        public static int third_app_warn_text = 2131364404;
        public static int version_layout = 2131364722;
        public static int version_textview = 2131364723;
        private id() {
        }
    }
    public static final class layout {
        public static int activity_endisable_service = 2131558447;
        public static int hms_download_progress = 2131558766;
        public static int upsdk_app_dl_progress_dialog = 2131559233;
        public static int upsdk_ota_update_view = 2131559234;
        private layout() {
        }
    }
    public static final class string {
        public static int ag_sdk_cbg_root = 2132017272;
        public static int hms_abort = 2132017765;
        public static int hms_abort_message = 2132017766;
        public static int hms_bindfaildlg_message = 2132017767;
        public static int hms_bindfaildlg_title = 2132017768;
        public static int hms_cancel = 2132017769;
        public static int hms_cancel_after_cancel = 2132017770;
        public static int hms_cancel_install_message = 2132017771;
        public static int hms_check_failure = 2132017772;
        public static int hms_checking = 2132017773;
        public static int hms_confirm = 2132017774;
        public static int hms_download_failure = 2132017775;
        public static int hms_download_no_space = 2132017776;
        public static int hms_download_retry = 2132017777;
        public static int hms_downloading_loading = 2132017778;
        public static int hms_install = 2132017779;
        public static int hms_install_after_cancel = 2132017780;
        public static int hms_install_message = 2132017781;
        public static int hms_is_spoof = 2132017782;
        public static int hms_retry = 2132017783;
        public static int hms_spoof_hints = 2132017784;
        public static int hms_update = 2132017785;
        public static int hms_update_continue = 2132017786;
        public static int hms_update_message = 2132017787;
        public static int hms_update_message_new = 2132017788;
        public static int hms_update_nettype = 2132017789;
        public static int hms_update_title = 2132017790;
        public static int upsdk_app_download_info_new = 2132018671;
        public static int upsdk_app_download_installing = 2132018672;
        public static int upsdk_app_size = 2132018673;
        public static int upsdk_app_version = 2132018674;
        public static int upsdk_appstore_install = 2132018675;
        public static int upsdk_cancel = 2132018676;
        public static int upsdk_checking_update_prompt = 2132018677;
        public static int upsdk_choice_update = 2132018678;
        public static int upsdk_detail = 2132018679;
        public static int upsdk_getting_message_fail_prompt_toast = 2132018680;
        public static int upsdk_mobile_dld_warn = 2132018681;
        public static int upsdk_no_available_network_prompt_toast = 2132018682;
        public static int upsdk_ota_app_name = 2132018683;
        public static int upsdk_ota_cancel = 2132018684;
        public static int upsdk_ota_force_cancel_new = 2132018685;
        public static int upsdk_ota_notify_updatebtn = 2132018686;
        public static int upsdk_ota_title = 2132018687;
        public static int upsdk_storage_utils = 2132018688;
        public static int upsdk_third_app_dl_cancel_download_prompt_ex = 2132018689;
        public static int upsdk_third_app_dl_install_failed = 2132018690;
        public static int upsdk_third_app_dl_sure_cancel_download = 2132018691;
        public static int upsdk_update_check_no_new_version = 2132018692;
        private string() {
        }
    }
    public static final class style {
        public static int Base_Translucent = 2132083015;
        private style() {
        }
    }
    private R() {
    }
}

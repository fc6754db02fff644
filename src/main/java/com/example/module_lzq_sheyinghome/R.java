package com.example.module_lzq_sheyinghome;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099708;
    public static int white = 2131100986;
  }

  public static final class drawable {
    private drawable() {}

    public static int base_item_empty_bg = 2131230970;
    public static int hp_ji_video_format_bg2 = 2131231557;
    public static int hp_ji_video_yuanjiao_3 = 2131231558;
    public static int hp_ji_video_yuanjiao_3_1 = 2131231559;
    public static int ic_launcher_background = 2131231614;
    public static int ic_launcher_foreground = 2131231615;
  }

  public static final class id {
    private id() {}

    public static int bannerContainer = 2131361935;
    public static int container = 2131362201;
    public static int customs_tb_title = 2131362245;
    public static int errorTipsContainerView = 2131362389;
    public static int errorTipsView = 2131362390;
    public static int fl_settingss = 2131362496;
    public static int fl_sucai = 2131362497;
    public static int flowTag = 2131362502;
    public static int hp_video_export_bt = 2131362602;
    public static int hp_video_export_hint = 2131362603;
    public static int hp_video_rv = 2131362604;
    public static int hp_video_select_bt = 2131362605;
    public static int hp_video_ya_suo_rv = 2131362606;
    public static int hp_video_ya_suo_size = 2131362607;
    public static int informationFlowContainer = 2131362699;
    public static int item_chunk_img = 2131362714;
    public static int item_chunk_ll = 2131362715;
    public static int item_chunk_title = 2131362716;
    public static int item_empty_img = 2131362724;
    public static int item_empty_text = 2131362725;
    public static int ivTab1 = 2131362790;
    public static int ivTab2 = 2131362791;
    public static int ivTab3 = 2131362792;
    public static int ivTab4 = 2131362793;
    public static int ivTab5 = 2131362794;
    public static int ivTab6 = 2131362795;
    public static int iv_huibendanci1 = 2131362827;
    public static int iv_itemsheyinghome_icon = 2131362830;
    public static int iv_muban1 = 2131362834;
    public static int iv_settingss_back = 2131362857;
    public static int iv_sheyinghome_daoru = 2131362858;
    public static int iv_sheyinghome_manhualian = 2131362859;
    public static int iv_sheyinghome_settings = 2131362860;
    public static int iv_sheyinghome_sucaimore = 2131362861;
    public static int iv_sucaimore_back = 2131362865;
    public static int llgg = 2131363664;
    public static int magicIndicator = 2131363691;
    public static int main = 2131363693;
    public static int return_tb = 2131364032;
    public static int rlcv_sheyinghome_tools = 2131364080;
    public static int tvTitle = 2131364535;
    public static int tv_itemsheyinghome_name = 2131364603;
    public static int typeList = 2131364697;
    public static int viewPager = 2131364765;
  }

  public static final class layout {
    private layout() {}

    public static int actiivty_demo_layout = 2131558428;
    public static int activity_hp_video_img_to_gif = 2131558457;
    public static int activity_main = 2131558460;
    public static int activity_settingss_layout = 2131558482;
    public static int activity_sucaimore_layout = 2131558483;
    public static int base_item_empty = 2131558555;
    public static int fragment_faxing_thirdpage = 2131558707;
    public static int fragment_pingtu_homepage = 2131558739;
    public static int fragment_sheyinghome_layout = 2131558747;
    public static int item_hp_video_img_list = 2131558793;
    public static int item_hp_video_select_type_list = 2131558794;
    public static int item_sheyinghome_layout = 2131558801;
    public static int module_home_template_category_layout = 2131559072;
    public static int module_home_template_category_layout2 = 2131559073;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int a_jj_1 = 2131755067;
    public static int a_jj_2 = 2131755068;
    public static int a_jj_3 = 2131755069;
    public static int a_jj_4 = 2131755070;
    public static int a_jj_5 = 2131755071;
    public static int a_jj_6 = 2131755072;
    public static int a_jj_bg1 = 2131755073;
    public static int a_lcgl_ban_1 = 2131755076;
    public static int a_shouye_01 = 2131755124;
    public static int a_sy_10 = 2131755131;
    public static int a_sy_11 = 2131755132;
    public static int a_sy_12 = 2131755133;
    public static int a_sy_13 = 2131755134;
    public static int a_sy_14 = 2131755135;
    public static int a_sy_15 = 2131755136;
    public static int a_sy_17 = 2131755137;
    public static int a_sy_18 = 2131755138;
    public static int a_sy_2 = 2131755139;
    public static int a_sy_3 = 2131755140;
    public static int a_sy_4 = 2131755141;
    public static int a_sy_5 = 2131755142;
    public static int a_sy_6 = 2131755143;
    public static int a_sy_7 = 2131755144;
    public static int a_sy_8 = 2131755145;
    public static int a_sy_9 = 2131755146;
    public static int a_sy_ban_1 = 2131755147;
    public static int a_wode_ban_10 = 2131755163;
    public static int a_wode_ban_4 = 2131755164;
    public static int a_wode_ban_5 = 2131755165;
    public static int a_wode_ban_6 = 2131755166;
    public static int a_wode_ban_7 = 2131755167;
    public static int a_wode_ban_8 = 2131755168;
    public static int a_wode_ban_9 = 2131755169;
    public static int ic_launcher = 2131755316;
    public static int ic_launcher_round = 2131755317;
    public static int module_hp_video_format_img12 = 2131755649;
    public static int shou2 = 2131755708;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2132017309;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_TmpV4 = 2132082825;
    public static int Theme_TmpV4 = 2132083569;
  }
}

package com.torvato.module_hp_puzzle;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131099708;
    public static int white = 2131100986;

    private color() {}
  }

  public static final class drawable {
    public static int a_pt_2tu_1 = 2131230764;
    public static int a_pt_2tu_2 = 2131230765;
    public static int a_pt_2tu_3 = 2131230766;
    public static int a_pt_2tu_4 = 2131230767;
    public static int a_pt_2tu_5 = 2131230768;
    public static int a_pt_2tu_6 = 2131230769;
    public static int a_pt_2tu_7 = 2131230770;
    public static int a_pt_3tu_1 = 2131230771;
    public static int a_pt_3tu_2 = 2131230772;
    public static int a_pt_3tu_3 = 2131230773;
    public static int a_pt_3tu_4 = 2131230774;
    public static int a_pt_3tu_5 = 2131230775;
    public static int a_pt_3tu_6 = 2131230776;
    public static int a_pt_3tu_7 = 2131230777;
    public static int a_pt_3tu_8 = 2131230778;
    public static int a_pt_3tu_9 = 2131230779;
    public static int a_pt_4tu_1 = 2131230780;
    public static int a_pt_4tu_2 = 2131230781;
    public static int a_pt_4tu_3 = 2131230782;
    public static int a_pt_4tu_4 = 2131230783;
    public static int a_pt_5tu_1 = 2131230784;
    public static int a_pt_5tu_2 = 2131230785;
    public static int a_pt_5tu_3 = 2131230786;
    public static int a_pt_5tu_4 = 2131230787;
    public static int a_pt_5tu_5 = 2131230788;
    public static int a_pt_6tu_1 = 2131230789;
    public static int a_pt_6tu_2 = 2131230790;
    public static int a_pt_6tu_3 = 2131230791;
    public static int a_pt_6tu_4 = 2131230792;
    public static int a_pt_6tu_5 = 2131230793;
    public static int a_pt_7tu_1 = 2131230794;
    public static int a_pt_7tu_2 = 2131230795;
    public static int a_pt_7tu_3 = 2131230796;
    public static int a_pt_7tu_4 = 2131230797;
    public static int a_pt_8tu_1 = 2131230798;
    public static int a_pt_8tu_2 = 2131230799;
    public static int a_pt_8tu_3 = 2131230800;
    public static int a_pt_8tu_4 = 2131230801;
    public static int a_pt_8tu_5 = 2131230802;
    public static int a_pt_9tu_1 = 2131230803;
    public static int a_pt_9tu_2 = 2131230804;
    public static int a_pt_9tu_3 = 2131230805;
    public static int a_pt_9tu_4 = 2131230806;
    public static int a_pt_9tu_5 = 2131230807;
    public static int hp_puzzle_biankuan1_shape = 2131231563;
    public static int hp_puzzle_biankuan2_shape = 2131231564;
    public static int hp_puzzle_yuanjiao1_shape = 2131231565;
    public static int ic_content_white_24dp = 2131231581;
    public static int ic_img1_rotate = 2131231606;
    public static int ic_img2_flip = 2131231607;
    public static int ic_img3_flip = 2131231608;
    public static int ic_img4_border = 2131231609;
    public static int ic_img5_rounded = 2131231610;
    public static int ic_img6_margin = 2131231611;
    public static int module_hp_puzzle_bg_pic = 2131232192;

    private drawable() {}
  }

  public static final class id {
    public static int apps_tb_title = 2131361913;
    public static int bannerContainer = 2131361935;
    public static int degree_seek_bar = 2131362261;
    public static int gridLayout = 2131362547;
    public static int item_puzzle_fl = 2131362745;
    public static int message = 2131363728;
    public static int negtive = 2131363804;
    public static int nestedScrollView = 2131363805;
    public static int positive = 2131363914;
    public static int puzzle = 2131363955;
    public static int puzzle_img_rv = 2131363956;
    public static int puzzle_tab_img = 2131363957;
    public static int puzzle_tab_img2 = 2131363958;
    public static int puzzle_tab_rv = 2131363959;
    public static int puzzle_tab_tv = 2131363960;
    public static int puzzle_type_rv = 2131363961;
    public static int puzzle_view = 2131363962;
    public static int return_tb = 2131364032;
    public static int save_bt = 2131364132;
    public static int select_file_bt = 2131364194;
    public static int title = 2131364410;
    public static int to_gif_bt = 2131364426;
    public static int to_mv_bt = 2131364427;
    public static int to_puzzle_list = 2131364428;
    public static int typeList = 2131364697;
    public static int typeTabList = 2131364698;

    private id() {}
  }

  public static final class layout {
    public static int activity_hp_puzzle_edit = 2131558454;
    public static int activity_hp_puzzle_main = 2131558455;
    public static int activity_hp_puzzle_type_list = 2131558456;
    public static int base_custom_dialog = 2131558552;
    public static int fragment_hp_puzzle_main = 2131558713;
    public static int fragment_hp_puzzle_type = 2131558714;
    public static int item_hp_puzzle_edit_type = 2131558789;
    public static int item_hp_puzzle_main_img = 2131558790;
    public static int item_hp_puzzle_main_img2 = 2131558791;
    public static int item_hp_puzzle_main_tab = 2131558792;

    private layout() {}
  }

  public static final class mipmap {
    public static int module_hp_puzzle_img1 = 2131755641;
    public static int module_hp_puzzle_img2 = 2131755642;
    public static int module_hp_puzzle_img3 = 2131755643;
    public static int module_hp_puzzle_img4 = 2131755644;
    public static int module_hp_puzzle_img5 = 2131755645;
    public static int module_hp_puzzle_img6 = 2131755646;
    public static int module_hp_puzzle_img8 = 2131755647;
    public static int module_hp_puzzle_img9 = 2131755648;

    private mipmap() {}
  }

  public static final class string {
    public static int hello_blank_fragment = 2132017762;

    private string() {}
  }
}

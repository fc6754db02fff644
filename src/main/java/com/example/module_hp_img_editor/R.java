package com.example.module_hp_img_editor;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int anim_dialog_enter = 2130771989;

    public static int anim_dialog_exit = 2130771990;

    public static int anim_fade_in = 2130771991;

    public static int anim_fade_out = 2130771992;
  }

  public static final class attr {
    private attr() {
    }

    public static int hasExtraType = 2130969523;

    public static int image_color = 2130969568;

    public static int image_stroke_color = 2130969570;
  }

  public static final class color {
    private color() {
    }

    public static int emoji_tab_indicator = 2131099894;

    public static int emoji_tab_underline = 2131099895;

    public static int image_color_accent = 2131099956;

    public static int image_color_black = 2131099957;

    public static int image_color_blue = 2131099958;

    public static int image_color_cyan = 2131099959;

    public static int image_color_primary = 2131099960;

    public static int image_color_purple = 2131099961;

    public static int image_color_red = 2131099962;

    public static int image_color_text = 2131099963;

    public static int image_color_white = 2131099964;

    public static int image_color_yellow = 2131099965;

    public static int transparent = 2131100888;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int emoji_drawer_indicator_height = 2131165751;

    public static int emoji_drawer_item_padding = 2131165752;

    public static int emoji_drawer_left_right_padding = 2131165753;

    public static int emoji_drawer_size = 2131165754;

    public static int image_color = 2131165801;

    public static int image_color_margin = 2131165802;

    public static int image_mode_space = 2131165803;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int bg_bottom = 2131230981;

    public static int bg_top = 2131231032;

    public static int btn_doodle = 2131231047;

    public static int emoji_category_bell = 2131231343;

    public static int emoji_category_car = 2131231344;

    public static int emoji_category_flower = 2131231345;

    public static int emoji_category_smile = 2131231346;

    public static int emoji_category_symbol = 2131231347;

    public static int enable_draw_bg = 2131231349;

    public static int ic_emoji_backspace = 2131231590;

    public static int progress_anim = 2131232298;

    public static int white_rectangle = 2131232773;
  }

  public static final class id {
    private id() {
    }

    public static int action_container = 2131361865;

    public static int backspace = 2131361934;

    public static int bottom_action_bar = 2131361968;

    public static int bottom_bar = 2131361969;

    public static int btn_clip = 2131362034;

    public static int btn_text = 2131362071;

    public static int btn_undo = 2131362073;

    public static int cg_colors = 2131362133;

    public static int container = 2131362201;

    public static int customs_tb_title = 2131362245;

    public static int emoji = 2131362373;

    public static int emoji_pager = 2131362374;

    public static int enable_bg_btn = 2131362381;

    public static int et_text = 2131362401;

    public static int hp_video_select_bt = 2131362605;

    public static int ib_clip_cancel = 2131362609;

    public static int ib_clip_done = 2131362610;

    public static int ib_clip_rotate = 2131362611;

    public static int image_canvas = 2131362632;

    public static int layout_op_sub = 2131363599;

    public static int rb_doodle = 2131363989;

    public static int refreshing = 2131364015;

    public static int return_tb = 2131364032;

    public static int rg_modes = 2131364035;

    public static int root_dialog = 2131364086;

    public static int root_view = 2131364087;

    public static int sticker_img = 2131364287;

    public static int sticker_img_space = 2131364288;

    public static int tabs = 2131364325;

    public static int text = 2131364344;

    public static int title_bar = 2131364414;

    public static int tv_cancel = 2131364556;

    public static int tv_clip_reset = 2131364561;

    public static int tv_done = 2131364577;

    public static int vs_op = 2131364799;

    public static int vs_op_sub = 2131364800;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_hp_img_editor_main = 2131558450;

    public static int edit_clip_layout = 2131558657;

    public static int edit_opt_layout = 2131558659;

    public static int edit_text_dialog = 2131558660;

    public static int emoji_drawer = 2131558661;

    public static int emoji_grid_layout = 2131558662;

    public static int picture_edit_activity = 2131559148;

    public static int progress_dialog_view = 2131559169;

    public static int sticker_layout = 2131559219;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_adjust = 2131755302;

    public static int ic_back = 2131755303;

    public static int ic_clip = 2131755306;

    public static int ic_delete = 2131755307;

    public static int ic_doodle = 2131755308;

    public static int ic_doodle_checked = 2131755309;

    public static int ic_draw_bg = 2131755310;

    public static int ic_draw_bg_none = 2131755311;

    public static int ic_emoji = 2131755312;

    public static int ic_reset = 2131755319;

    public static int ic_rotate = 2131755320;

    public static int ic_smiles_backspace = 2131755321;

    public static int ic_smiles_backspace_active = 2131755322;

    public static int ic_smiles_bell = 2131755323;

    public static int ic_smiles_bell_active = 2131755324;

    public static int ic_smiles_car = 2131755325;

    public static int ic_smiles_car_active = 2131755326;

    public static int ic_smiles_flower = 2131755327;

    public static int ic_smiles_flower_active = 2131755328;

    public static int ic_smiles_grid = 2131755329;

    public static int ic_smiles_grid_active = 2131755330;

    public static int ic_smiles_smile = 2131755331;

    public static int ic_smiles_smile_active = 2131755332;

    public static int ic_undo = 2131755336;

    public static int progress = 2131755699;
  }

  public static final class string {
    private string() {
    }

    public static int image_cancel = 2132017818;

    public static int image_done = 2132017819;
  }

  public static final class style {
    private style() {
    }

    public static int BottomDialog = 2132083017;

    public static int BottomDialogAnimation = 2132083018;

    public static int EditTheme = 2132083063;

    public static int ProgressDialog = 2132083192;

    public static int TextEditDialog = 2132083457;

    public static int Theme_PictureEditor = 2132083567;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int ColorRadio_image_color = 0;

    public static int ColorRadio_image_stroke_color = 1;

    public static int CustomColorGroup_hasExtraType = 0;

    public static int[] ColorRadio = {2130969568, 2130969570};

    public static int[] CustomColorGroup = {2130969523};
  }
}

package com.zaltabex.module_photo_handle;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int use_type = 2130971366;
  }

  public static final class dimen {
    private dimen() {}

    public static int xk_item_img_height = 2131166800;

    public static int xk_item_img_width = 2131166801;

    public static int xk_item_right_offset = 2131166802;
  }

  public static final class drawable {
    private drawable() {}

    public static int shape_btn_handle_photo = 2131232505;

    public static int shape_mosaic_bg = 2131232535;

    public static int shape_save_bg = 2131232547;
  }

  public static final class id {
    private id() {}

    public static int cl_bottom_bar = 2131362154;

    public static int drawingview = 2131362348;

    public static int iv_back = 2131362800;

    public static int iv_delete_object = 2131362815;

    public static int iv_eliminate_flaw = 2131362819;

    public static int iv_eliminate_pen = 2131362820;

    public static int iv_redo = 2131362850;

    public static int iv_undo = 2131362871;

    public static int ll_delete_object = 2131363649;

    public static int ll_eliminate_flaw = 2131363651;

    public static int ll_eliminate_pen = 2131363652;

    public static int progressbar = 2131363937;

    public static int tv_delete_object = 2131364572;

    public static int tv_eliminate_flaw = 2131364580;

    public static int tv_eliminate_pen = 2131364581;

    public static int tv_handle_photo = 2131364596;

    public static int tv_save = 2131364640;

    public static int use_height = 2131364714;

    public static int use_padding_top = 2131364715;
  }

  public static final class layout {
    private layout() {}

    public static int activity_photo_handle2 = 2131558473;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int aa_icon_qushuiyin = 2131755212;

    public static int icon_back_black = 2131755351;

    public static int icon_btn_back = 2131755353;

    public static int icon_btn_save_bg = 2131755357;

    public static int icon_btn_scwt = 2131755358;

    public static int icon_btn_xcb = 2131755359;

    public static int icon_btn_xcxc = 2131755360;

    public static int icon_koutu = 2131755396;

    public static int icon_photo_handle = 2131755407;

    public static int icon_qushuiyin = 2131755411;

    public static int icon_redo = 2131755412;

    public static int icon_undo = 2131755429;
  }

  public static final class string {
    private string() {}

    public static int hello_blank_fragment = 2132017762;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132082710;
  }

  public static final class styleable {
    private styleable() {}

    public static int StatusBarHeightView_use_type = 0;

    public static int[] StatusBarHeightView = {
      2130971366
    };
  }
}

package com.evsalio.cropiwa;

public final class R {
  private R() {}

  public static final class attr {
    public static int ucrop_aspect_ratio_x = 2130971343;

    public static int ucrop_aspect_ratio_y = 2130971344;

    public static int ucrop_dimmed_color = 2130971345;

    public static int ucrop_frame_color = 2130971346;

    public static int ucrop_frame_stroke_size = 2130971347;

    public static int ucrop_grid_color = 2130971348;

    public static int ucrop_grid_column_count = 2130971349;

    public static int ucrop_grid_row_count = 2130971350;

    public static int ucrop_grid_stroke_size = 2130971351;

    public static int ucrop_oval_dimmed_layer = 2130971352;

    public static int ucrop_show_frame = 2130971353;

    public static int ucrop_show_grid = 2130971354;

    public static int ucrop_show_oval_crop_frame = 2130971355;

    private attr() {}
  }

  public static final class color {
    public static int ucrop_color_default_crop_frame = 2131100964;

    public static int ucrop_color_default_crop_grid = 2131100965;

    public static int ucrop_color_default_dimmed = 2131100966;

    public static int ucrop_color_default_logo = 2131100967;

    private color() {}
  }

  public static final class dimen {
    public static int ucrop_default_crop_frame_stoke_width = 2131166790;

    public static int ucrop_default_crop_grid_stoke_width = 2131166791;

    public static int ucrop_padding_crop_frame = 2131166792;

    private dimen() {}
  }

  public static final class id {
    public static int image_view_crop = 2131362643;

    public static int view_overlay = 2131364772;

    private id() {}
  }

  public static final class layout {
    public static int lib_crop_ucrop_view = 2131559038;

    private layout() {}
  }

  public static final class styleable {
    public static int[] ucrop_UCropView = {2130971343, 2130971344, 2130971345, 2130971346, 2130971347, 2130971348,
        2130971349, 2130971350, 2130971351, 2130971352, 2130971353, 2130971354, 2130971355};

    public static int ucrop_UCropView_ucrop_aspect_ratio_x;

    public static int ucrop_UCropView_ucrop_aspect_ratio_y = 1;

    public static int ucrop_UCropView_ucrop_dimmed_color = 2;

    public static int ucrop_UCropView_ucrop_frame_color = 3;

    public static int ucrop_UCropView_ucrop_frame_stroke_size = 4;

    public static int ucrop_UCropView_ucrop_grid_color = 5;

    public static int ucrop_UCropView_ucrop_grid_column_count = 6;

    public static int ucrop_UCropView_ucrop_grid_row_count = 7;

    public static int ucrop_UCropView_ucrop_grid_stroke_size = 8;

    public static int ucrop_UCropView_ucrop_oval_dimmed_layer = 9;

    public static int ucrop_UCropView_ucrop_show_frame = 10;

    public static int ucrop_UCropView_ucrop_show_grid = 11;

    public static int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;

    private styleable() {}
  }
}

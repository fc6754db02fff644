package com.cyredex.picture;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bg_shap=2131231028;

    public static int btn_bg=2131231040;

    private drawable() {}
  }

  public static final class id {
    public static int back=2131361929;

    public static int bannerContainer=2131361935;

    public static int btn_mosaic_x1=2131362049;

    public static int btn_mosaic_x2=2131362050;

    public static int btn_mosaic_x3=2131362051;

    public static int camera=2131362094;

    public static int cameraShutter=2131362097;

    public static int cameraWarp=2131362098;

    public static int customs_tb_title=2131362245;

    public static int doodle_container=2131362313;

    public static int edit_js_grid1=2131362361;

    public static int edit_js_grid2=2131362362;

    public static int edit_js_grid3=2131362363;

    public static int edit_js_grid4=2131362364;

    public static int filtersOpen=2131362477;

    public static int imgItem=2131362646;

    public static int imgWarp=2131362647;

    public static int informationFlowContainer=2131362699;

    public static int iv_back=2131362800;

    public static int ly=2131363689;

    public static int main=2131363693;

    public static int message=2131363728;

    public static int navWarp=2131363787;

    public static int negtive=2131363804;

    public static int picture_itjs_grid1=2131363899;

    public static int picture_itjs_grid2=2131363900;

    public static int picture_itjs_grid3=2131363901;

    public static int picture_itjs_grid4=2131363902;

    public static int picture_itjs_grid5=2131363903;

    public static int picture_itjs_grid6=2131363904;

    public static int positive=2131363914;

    public static int return_tb=2131364032;

    public static int rl_top=2131364076;

    public static int saveBtn=2131364131;

    public static int seekBar=2131364166;

    public static int switchFacing=2131364311;

    public static int title=2131364410;

    public static int tv_save=2131364640;

    public static int videoTime=2131364734;

    public static int video_itjs_grid1=2131364745;

    public static int video_itjs_grid2=2131364746;

    public static int video_itjs_grid3=2131364747;

    public static int video_itjs_grid4=2131364748;

    public static int video_itjs_grid5=2131364749;

    public static int video_itjs_grid6=2131364750;

    private id() {}
  }

  public static final class layout {
    public static int activity_img_edit=2131558458;

    public static int activity_long_puzzle=2131558459;

    public static int activity_mosaic=2131558468;

    public static int activity_video=2131558488;

    public static int activity_video_edit=2131558490;

    public static int base_custom_dialog=2131558552;

    public static int fragment_picture_main=2131558738;

    public static int long_puzzle_item=2131559041;

    private layout() {}
  }

  public static final class mipmap {
    public static int itjs_save=2131755590;

    public static int module_itjs_picture_img1=2131755650;

    public static int module_itjs_picture_img10=2131755651;

    public static int module_itjs_picture_img11=2131755652;

    public static int module_itjs_picture_img12=2131755653;

    public static int module_itjs_picture_img13=2131755654;

    public static int module_itjs_picture_img14=2131755655;

    public static int module_itjs_picture_img15=2131755656;

    public static int module_itjs_picture_img16=2131755657;

    public static int module_itjs_picture_img17=2131755658;

    public static int module_itjs_picture_img18=2131755659;

    public static int module_itjs_picture_img19=2131755660;

    public static int module_itjs_picture_img2=2131755661;

    public static int module_itjs_picture_img3=2131755662;

    public static int module_itjs_picture_img4=2131755663;

    public static int module_itjs_picture_img5=2131755664;

    public static int module_itjs_picture_img6=2131755665;

    public static int module_itjs_picture_img7=2131755666;

    public static int module_itjs_picture_img8=2131755667;

    public static int module_itjs_picture_img9=2131755668;

    public static int module_itjs_video_icon_camera_shutter=2131755669;

    private mipmap() {}
  }

  public static final class string {
    public static int hello_blank_fragment=2132017762;

    private string() {}
  }

  public static final class style {
    public static int DialogAlert=2132083041;

    private style() {}
  }
}

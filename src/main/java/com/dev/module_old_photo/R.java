package com.dev.module_old_photo;

public final class R {
  private R() {}

  public static final class drawable {
    public static int hp_lao_zhao_pian_bg1_shape=2131231560;

    public static int hp_lao_zhao_pian_yuanjiao1_shape=2131231561;

    public static int hp_lao_zhao_pian_yuanjiao2_shape=2131231562;

    private drawable() {}
  }

  public static final class id {
    public static int ai_hui_detail_rv=2131361891;

    public static int bannerContainer=2131361935;

    public static int customs_tb_title=2131362245;

    public static int detail_img=2131362272;

    public static int detail_img_old=2131362273;

    public static int example_rv=2131362402;

    public static int explain_bt=2131362454;

    public static int explain_iv=2131362455;

    public static int explain_ll1=2131362456;

    public static int explain_ll2=2131362457;

    public static int explain_ll3=2131362458;

    public static int item_chunk_child_title=2131362712;

    public static int item_chunk_icon=2131362713;

    public static int item_chunk_img=2131362714;

    public static int item_chunk_title=2131362716;

    public static int item_chunk_type=2131362717;

    public static int linearLayout=2131363621;

    public static int ll_tag=2131363661;

    public static int message=2131363728;

    public static int negtive=2131363804;

    public static int positive=2131363914;

    public static int progressBar1=2131363930;

    public static int return_tb=2131364032;

    public static int submit_bt=2131364302;

    public static int title=2131364410;

    public static int to_ai_hui_hua=2131364425;

    public static int tv_message=2131364609;

    private id() {}
  }

  public static final class layout {
    public static int activity_hp_lao_zhao_pian_edit=2131558451;

    public static int activity_hp_lao_zhao_pian_explain=2131558452;

    public static int activity_hp_lao_zhao_pian_main=2131558453;

    public static int base_custom_dialog=2131558552;

    public static int base_load_dialog=2131558556;

    public static int fragment_hp_lao_zhao_pian_example=2131558711;

    public static int fragment_hp_lao_zhao_pian_main=2131558712;

    public static int item_hp_lao_zhao_pian_example=2131558788;

    private layout() {}
  }

  public static final class mipmap {
    public static int a_xfsm_1=2131755170;

    public static int a_xfsm_2=2131755171;

    public static int a_xfsm_3=2131755172;

    public static int aa_tx_11=2131755221;

    public static int aa_tx_12=2131755222;

    public static int aa_tx_13=2131755223;

    public static int aa_tx_14=2131755224;

    public static int aa_tx_15=2131755225;

    public static int aa_tx_16=2131755226;

    public static int aa_tx_17=2131755227;

    public static int aa_tx_18=2131755228;

    public static int aa_tx_19=2131755229;

    public static int aa_tx_20=2131755230;

    public static int aa_tx_21=2131755231;

    public static int aa_tx_22=2131755232;

    public static int aa_tx_23=2131755233;

    public static int aa_tx_24=2131755234;

    public static int aa_tx_25=2131755235;

    public static int aa_tx_26=2131755236;

    public static int aa_tx_27=2131755237;

    public static int aa_tx_28=2131755238;

    public static int aa_tx_29=2131755239;

    public static int aa_tx_30=2131755240;

    public static int aa_tx_31=2131755241;

    public static int aa_tx_32=2131755242;

    public static int mhl=2131755619;

    public static int module_hp_ai_huan_lian_img2=2131755624;

    public static int module_hp_lao_zhao_pian_img1=2131755625;

    public static int module_hp_lao_zhao_pian_img10=2131755626;

    public static int module_hp_lao_zhao_pian_img11=2131755627;

    public static int module_hp_lao_zhao_pian_img12=2131755628;

    public static int module_hp_lao_zhao_pian_img13=2131755629;

    public static int module_hp_lao_zhao_pian_img14=2131755630;

    public static int module_hp_lao_zhao_pian_img15=2131755631;

    public static int module_hp_lao_zhao_pian_img16=2131755632;

    public static int module_hp_lao_zhao_pian_img2=2131755633;

    public static int module_hp_lao_zhao_pian_img3=2131755634;

    public static int module_hp_lao_zhao_pian_img4=2131755635;

    public static int module_hp_lao_zhao_pian_img5=2131755636;

    public static int module_hp_lao_zhao_pian_img6=2131755637;

    public static int module_hp_lao_zhao_pian_img7=2131755638;

    public static int module_hp_lao_zhao_pian_img8=2131755639;

    public static int module_hp_lao_zhao_pian_img9=2131755640;

    private mipmap() {}
  }
}

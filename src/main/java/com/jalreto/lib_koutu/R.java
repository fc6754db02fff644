package com.jalreto.lib_koutu;

public final class R {
  private R() {}

  public static final class attr {
    /**  当前Window包含的View的类型<br><br>使用方式:<br>    正常：use_type="0"<br>      不使用：use_type="1"<br> 绘制：use_type="2"<br>      默认状态：use_type="3"<br> 支持属性：:<br><table><tr><td>属性</td><td>数据类型</td>
<td>默认值</td><td>说明</td></tr><tr><td><font color="#00BFFF">use_type</td><td>integer</td>
<td>2</td><td></td></tr></table>
     */
    public static int use_type=0x7f040ae6;

    private attr() {}
  }
  public static final class dimen {
    public static int xk_item_img_height=0x7f070650;

    public static int xk_item_img_width=0x7f070651;

    public static int xk_item_right_offset=0x7f070652;

    private dimen() {}
  }
  public static final class drawable {
    public static int shape_save_bg=0x7f080723;

    private drawable() {}
  }
  public static final class id {
    public static int back=0x7f0a0089;

    public static int bottom_bar=0x7f0a00b1;

    public static int btn_reselect=0x7f0a0110;

    public static int divider=0x7f0a01fe;

    public static int edit_layout=0x7f0a023d;

    public static int image=0x7f0a0344;

    public static int iv_photo_handle=0x7f0a0419;

    public static int iv_photo_handle_bg=0x7f0a041a;

    public static int progressbar=0x7f0a0861;

    public static int rl_photo_handle=0x7f0a08e2;

    public static int save_btn=0x7f0a0925;

    public static int title=0x7f0a0a3a;

    public static int titlebar=0x7f0a0a47;

    public static int tv_photo_handle=0x7f0a0b0d;

    public static int tv_photo_handle_en=0x7f0a0b0e;

    public static int use_height=0x7f0a0b6a;

    public static int use_padding_top=0x7f0a0b6b;

    private id() {}
  }
  public static final class layout {
    public static int activity_photo_handle=0x7f0d0048;

    private layout() {}
  }
  public static final class mipmap {
    public static int a_koutu_ban_3=0x7f100043;

    public static int a_meihua_ban_1=0x7f10004f;

    public static int a_meihua_ban_4=0x7f100052;

    public static int icon_back_black=0x7f100157;

    public static int icon_koutu=0x7f100184;

    public static int icon_photo_handle=0x7f10018f;

    public static int icon_qushuiyin=0x7f100193;

    public static int lib_itjs_koutu_img1=0x7f10024e;

    public static int lib_itjs_koutu_img2=0x7f10024f;

    public static int lib_itjs_koutu_img3=0x7f100250;

    public static int lib_itjs_koutu_img4=0x7f100251;

    private mipmap() {}
  }
  public static final class string {
    public static int hello_blank_fragment=0x7f140262;

    private string() {}
  }
  public static final class style {
    public static int AppTheme=0x7f150016;

    private style() {}
  }
  public static final class styleable {
    /**
     * Attributes that can be used with a StatusBarHeightView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #StatusBarHeightView_use_type R.attr.use_type}</code></td><td>当前Window包含的View的类型<br><br>使用方式:<br>    正常：use_type="0"<br>      不使用：use_type="1"<br> 绘制：use_type="2"<br>      默认状态：use_type="3"<br> 支持属性：:<br><table><tr><td>属性</td><td>数据类型</td>
     * <td>默认值</td><td>说明</td></tr><tr><td><font color="#00BFFF">use_type</td><td>integer</td>
     * <td>2</td><td></td></tr></table></td></tr>
     * </table>
     * @see #StatusBarHeightView_use_type
     */
    public static int[] StatusBarHeightView={
      0x7f040ae6
    };
    /**
     * <p>This symbol is the offset where the {@link com.jalreto.lib_koutu.R.attr#use_type}
     * attribute's value can be found in the {@link #StatusBarHeightView} array.
     *
     * <p>当前Window包含的View的类型<br><br>使用方式:<br>    正常：use_type="0"<br>      不使用：use_type="1"<br> 绘制：use_type="2"<br>      默认状态：use_type="3"<br> 支持属性：:<br><table><tr><td>属性</td><td>数据类型</td>
     * <td>默认值</td><td>说明</td></tr><tr><td><font color="#00BFFF">use_type</td><td>integer</td>
     * <td>2</td><td></td></tr></table>
     *
     * <p>May be an integer value, such as "<code>0</code>".
     *
     * <p>This may also be a reference to a resource (in the form
     * <code>"@[<i>package</i>:]<i>type</i>:<i>name</i>"</code>) or
     * theme attribute (in the form
     * <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>)
     * containing a value of this type.
     * @attr name com.jalreto.lib_koutu:use_type
     */
    public static int StatusBarHeightView_use_type;

    private styleable() {}
  }
}

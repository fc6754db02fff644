/*
 * Gives typed access to the nine named views of activity_hp_video_img_to_gif: a toolbar and its
 * title, a select button, two RecyclerViews, a size text, a banner FrameLayout, and an export
 * button with its hint. The static inflate and bind overloads all resolve to that layout id. The
 * shorter overloads fill in DataBindingUtil's default component. Each view field is final and is
 * set once by the protected constructor.
 */
package com.example.module_lzq_sheyinghome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_sheyinghome.R;

public abstract class ActivityHpVideoImgToGifBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final TextView hpVideoExportBt;

  @NonNull
  public final TextView hpVideoExportHint;

  @NonNull
  public final RecyclerView hpVideoRv;

  @NonNull
  public final TextView hpVideoSelectBt;

  @NonNull
  public final RecyclerView hpVideoYaSuoRv;

  @NonNull
  public final TextView hpVideoYaSuoSize;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The views arrive in alphabetical order by field name, not in layout order. A subclass must
   * therefore pass them in exactly this sequence, or the casts will assign views to the wrong
   * fields.
   */
  protected ActivityHpVideoImgToGifBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, TextView customsTbTitle,
      TextView hpVideoExportBt, TextView hpVideoExportHint, RecyclerView hpVideoRv,
      TextView hpVideoSelectBt, RecyclerView hpVideoYaSuoRv, TextView hpVideoYaSuoSize,
      Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.hpVideoExportBt = hpVideoExportBt;
    this.hpVideoExportHint = hpVideoExportHint;
    this.hpVideoRv = hpVideoRv;
    this.hpVideoSelectBt = hpVideoSelectBt;
    this.hpVideoYaSuoRv = hpVideoYaSuoRv;
    this.hpVideoYaSuoSize = hpVideoYaSuoSize;
    this.returnTb = returnTb;
  }

  @NonNull
  public static ActivityHpVideoImgToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHpVideoImgToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters. When it is true, the inflated
    // views are added under root.
    return ViewDataBinding.<ActivityHpVideoImgToGifBinding>inflateInternal(inflater, R.layout.activity_hp_video_img_to_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpVideoImgToGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHpVideoImgToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment. The caller receives a detached root view and
    // must place it somewhere.
    return ViewDataBinding.<ActivityHpVideoImgToGifBinding>inflateInternal(inflater, R.layout.activity_hp_video_img_to_gif, null, false, component);
  }

  public static ActivityHpVideoImgToGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpVideoImgToGifBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_hp_video_img_to_gif, because the layout id
    // decides which binding type the cast receives.
    return (ActivityHpVideoImgToGifBinding)bind(component, view, R.layout.activity_hp_video_img_to_gif);
  }
}

/*
 * Holds typed references to three views of activity_video: a CameraView, an ImageView and a
 * TextView. It also offers static inflate and bind entry points that go through ViewDataBinding
 * with DataBindingUtil's default component. The views reach the final fields only through the
 * protected constructor, which the concrete subclass calls after locating them.
 */
package com.cyredex.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.otaliastudios.cameraview.CameraView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyredex.picture.R;

/**
 * Data-binding base for activity_video: the views with ids; the layout declares no variables.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView cameraShutter;

  @NonNull
  public final TextView videoTime;

  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, ImageView cameraShutter, TextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cameraShutter = cameraShutter;
    this.videoTime = videoTime;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached, and parent, if given, only
    // supplies layout params.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    // The layout id passed here, not the view, picks the binding type, so pass the root view of
    // activity_video.
    return (ActivityVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video);
  }
}

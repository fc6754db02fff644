// Stand-in for PhotoView (com.github.chrisbanes, served by JitPack only): an ImageView that shows the picture fitted to the view; no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}

/*
 * Wraps one inflated row view and its Context, with helpers that find a child by id and set its
 * image, loaded image, visibility, text or click listener. Each helper calls findViewById again on
 * every use, with no caching. The id must exist in this row and match the cast type, or a
 * NullPointerException or ClassCastException results.
 */
package com.dorvevo.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevo.common.utils.ImageLoadManager;

public class CommonBaseViewHolder {
    private View inflate;
    private Context mContext;

    public View getView() {
        return inflate;
    }

    public Context getmContext() {
        return mContext;
    }

    public CommonBaseViewHolder(View itemView, Context context) {
        inflate = itemView;
        mContext = context;
    }

    public void setImageResource(int ivID, int resouceId) {
        ImageView imageView = (ImageView) inflate.findViewById(ivID);
        imageView.setImageResource(resouceId);
    }

    public void loadImage(int viewId, String url) {
        ImageView imageView = (ImageView) inflate.findViewById(viewId);
        // Loading of url into the view is left to ImageLoadManager.
        ImageLoadManager.loadForImageView(imageView, url);
    }

    public void setViewStatus(int viewId, int visibility) {
        View view = inflate.findViewById(viewId);
        // visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
        view.setVisibility(visibility);
    }

    public void setText(int id, String text) {
        TextView textView = (TextView) inflate.findViewById(id);
        textView.setText(text);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        View view = inflate.findViewById(id);
        view.setOnClickListener(listener);
    }

}

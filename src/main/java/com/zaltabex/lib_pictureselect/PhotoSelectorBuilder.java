package com.zaltabex.lib_pictureselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaltabex.lib_pictureselect.activity.PictureSelectActivity;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;

import java.util.List;

/**
 * Opens the picker: builder(context).mode(..).maxCount(..).minCount(..).listener(..); listener()
 * opens it, and the listener gets the picks once the user confirms.
 */
public class PhotoSelectorBuilder {

    private final Context context;
    private PhotoConfig.Mode mode = PhotoConfig.Mode.PHOTO;
    private int maxCount = 1;
    private int minCount = 1;

    private PhotoSelectorBuilder(Context context) {
        this.context = context;
    }

    public static PhotoSelectorBuilder builder(Context context) {
        return new PhotoSelectorBuilder(context);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        this.mode = mode;
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public void listener(OnSelectResultListener<List<SelectMediaEntity>> listener) {
        PhotoConfig config = PhotoConfig.getInstance();
        config.setMode(mode);
        config.setMaxCount(maxCount);
        config.setMinCount(minCount);
        config.setListener(listener);
        Intent intent = new Intent(context, PictureSelectActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

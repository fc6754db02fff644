/*
 * Holds the picker screen's settings in public fields: the ImagePickerOptions object beside
 * separate fields for each of its values, the preselected items and a result code.
 */
package com.wu.media.ui.activity;

import android.app.Activity;

import com.wu.media.media.entity.Media;
import com.wu.media.model.ImagePickerOptions;

import java.util.ArrayList;

/**
 * The media picker screen; MediaPresenter.initIntentData fills these fields from the "options"
 * extra.
 */
public class MediaActivity extends Activity {
    /**
     * Sits beside the separate fields, and nothing in this class keeps the two in step.
     */
    public ImagePickerOptions mOptions;
    public String cachePath;
    public String videoTrimPath;
    public int[] cropParams;
    public long maxImageSize;
    public int maxNum;
    public long maxVideoSize;
    public int selectMode;
    public boolean isReturnUri;
    public boolean isFriendCircle;
    public boolean needCrop;
    public boolean needCamera;
    public int maxTime;
    public boolean showTime;
    public boolean selectGift;
    public boolean singlePick;
    public ArrayList<Media> selects;
    public int resultCode;
}

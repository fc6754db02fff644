/*
 * Sets up the media picker screen and handles its runtime permissions. initIntentData copies the
 * options parcel from the launching intent into fields of MediaActivity, fills in default output
 * paths and derives the camera jump mode, so it must run before the activity reads those fields.
 * checkPermissions asks for whatever is missing, and onRequestPermissionsResult turns the system's
 * answer into a success flag and a flag saying the user must go to settings.
 */
package com.wu.media.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.wkq.base.frame.mosby.MvpBasePresenter;
import com.wu.media.model.ImagePickerOptions;
import com.wu.media.ui.activity.MediaActivity;
import com.wu.media.utils.AndroidQUtil;
import com.wu.media.view.MediaView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPresenter extends MvpBasePresenter<MediaView> {

    public void initIntentData(MediaActivity activity){
        // Precondition: the intent carries an ImagePickerOptions under options, since every
        // following line reads from it.
        activity.mOptions = (ImagePickerOptions) activity.getIntent().getParcelableExtra("options");
        activity.cachePath = activity.mOptions.getCachePath();
        if(TextUtils.isEmpty(activity.cachePath)){
            if(AndroidQUtil.isAndroidQ()){
                // The default cache path is a MediaPickerPic folder under the app's external files
                // directory when AndroidQUtil.isAndroidQ() holds, otherwise under the external
                // storage root. It is written back so the options carry the final path.
                activity.cachePath = activity.getExternalFilesDir("").getPath() + File.separator + "MediaPickerPic";
            }else{
                activity.cachePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "MediaPickerPic";
            }
            activity.mOptions.setCachePath(activity.cachePath);
        }else{
            if(AndroidQUtil.isAndroidQ()){
                // The configured path is appended straight to the files directory with no
                // separator added, so it needs its own leading one; for example, /pics gives
                // .../files/pics. Below Q it is used as given.
                activity.cachePath = activity.getExternalFilesDir("") + activity.cachePath;
                activity.mOptions.setCachePath(activity.cachePath);
            }
        }
        activity.videoTrimPath = activity.mOptions.getVideoTrimPath();
        if(TextUtils.isEmpty(activity.videoTrimPath)){
            if(AndroidQUtil.isAndroidQ()){
                // Same defaulting as the cache path, using a MediaPickerVideo folder.
                activity.videoTrimPath = activity.getExternalFilesDir("").getPath() + File.separator + "MediaPickerVideo";
            }else{
                activity.videoTrimPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "MediaPickerVideo";
            }
            activity.mOptions.setVideoTrimPath(activity.videoTrimPath);
        }else{
            if(AndroidQUtil.isAndroidQ()){
                activity.videoTrimPath = activity.getExternalFilesDir("") + activity.videoTrimPath;
                activity.mOptions.setVideoTrimPath(activity.videoTrimPath);
            }
        }
        activity.cropParams = activity.mOptions.getCropParams();
        activity.maxImageSize = activity.mOptions.getMaxImageSize();
        activity.maxNum = activity.mOptions.getMaxNum();
        activity.maxVideoSize = activity.mOptions.getMaxVideoSize();
        activity.selectMode = activity.mOptions.getSelectMode();
        activity.isReturnUri = activity.mOptions.isReturnUri();
        activity.isFriendCircle = activity.mOptions.isFriendCircle();
        activity.needCrop = activity.mOptions.isNeedCrop();
        activity.needCamera = activity.mOptions.isNeedCamera();
        activity.selectMode = activity.mOptions.getSelectMode();
        // With the camera on, the select mode sets the jump mode: a negative mode becomes 101 with
        // jump mode 0, 100 gives 1, 102 gives 2 and 103 gives 0. Mode 101 or any other value
        // leaves the jump mode as the options had it.
        if(activity.needCamera){
            if(activity.selectMode < 0){
                activity.selectMode = 101;
                activity.mOptions.setSelectMode(activity.selectMode);
                activity.mOptions.setJumpCameraMode(0);
            }else if(activity.selectMode == 100){
                activity.mOptions.setJumpCameraMode(1);
            }else if(activity.selectMode == 102){
                activity.mOptions.setJumpCameraMode(2);
            }else if(activity.selectMode == 103){
                activity.mOptions.setJumpCameraMode(0);
            }
        }
        activity.maxTime = activity.mOptions.getMaxTime();
        activity.showTime = activity.mOptions.isShowTime();
        activity.selectGift = activity.mOptions.isSelectGift();
        activity.singlePick = activity.mOptions.isSinglePick();
        activity.selects = activity.mOptions.getSelects();
        activity.resultCode = activity.getIntent().getIntExtra("result_code", 0);
        // Keeps selects non-null, so later code can use it without a check.
        if(activity.selects == null){
            activity.selects = new ArrayList<>();
        }
    }

    /**
     * Returns true only when every non-empty permission is already granted. Otherwise it narrows
     * the array to the missing permissions. If any of them should show a rationale, the view
     * explains them; if none should, the system is asked directly. It then returns false, and the
     * outcome arrives through onRequestPermissionsResult.
     */
    public boolean checkPermissions(Activity activity, String[] permissions, int permissionCode, String message, boolean showTips){
        boolean canShow = false;
        List<String> list = new ArrayList<>();
        for(String permission : permissions){
            if(!TextUtils.isEmpty(permission)){
                if(ActivityCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED){
                    list.add(permission);
                    if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)){
                        canShow = true;
                    }
                }
            }
        }
        if(list.size() != 0){
            permissions = list.toArray(new String[list.size()]);
            if(canShow){
                getView().showPermission(permissions, permissionCode, message, showTips);
            }else{
                ActivityCompat.requestPermissions(activity, permissions, permissionCode);
            }
            return false;
        }
        return true;
    }

    /**
     * Returns {isSuccess, isSetting}: any denial clears isSuccess, and a denial with no rationale
     * to show sets isSetting. For example, camera granted and storage denied without rationale
     * gives {false, true}. This expects permissions to be at least as long as grantResults.
     */
    public boolean[] onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){
        boolean isSuccess = true;
        boolean isSetting = false;
        for (int i = 0, len = grantResults.length; i < len; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //用户拒绝了权限，但是选择了不再提示，在解释页面弹出提醒，在设置页面权限并没有被开启。
                isSuccess = false; // 任意一个权限未授权则标记此次权限请求失败
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    isSetting = true;
                }
            }
        }
        return new boolean[]{isSuccess, isSetting};
    }
}

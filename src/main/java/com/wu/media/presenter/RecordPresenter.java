/*
 * Checks and requests runtime permissions for the recording screen, reporting results in the same
 * two-flag form as MediaPresenter.
 */
package com.wu.media.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.wkq.base.frame.mosby.MvpBasePresenter;
import com.wu.media.ui.activity.RecordActivity;
import com.wu.media.view.RecordView;

import java.util.ArrayList;
import java.util.List;

public class RecordPresenter extends MvpBasePresenter<RecordView> {

    /**
     * Narrows to missing permissions as MediaPresenter does, and passes only those and the code to
     * the view when a rationale applies. When no rationale applies, the request goes out only if
     * isSetting is true; otherwise nothing is requested, though the method still returns false.
     */
    public boolean checkPermissions(Activity activity, String[] permissions, int requestCode, boolean isSetting){
        boolean canShow = false;
        List<String> list = new ArrayList<>();
        for(String permission : permissions){
            if(!TextUtils.isEmpty(permission)){
                if(ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED){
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
                getView().showPermission(permissions, requestCode);
            }else{
                if(isSetting){
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Works exactly like the MediaPresenter version: one denied permission whose rationale should
     * not be shown yields {false, true}.
     */
    public boolean[] onRequestPermissionsResult(RecordActivity activity, int requestCode, String[] permissions, int[] grantResults){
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

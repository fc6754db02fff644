/*
 * Lets the user pick one photo, sends it as base64 JSON to a remote photo-repair API, shows the
 * returned image and then lets the user save it. initView reads the mode number "start" from the
 * launching intent, restores a per-day usage counter from MMKV and wires the buttons. The submit
 * button is driven by btType, which moves from 1 (submit) to 2 (download) once a result arrives,
 * and back to 1 when a new photo is picked. submitTask1 makes one signed ConvertPhotoV2 call; for
 * modes other than 1 and 4 it chains submitTask2, which sends that result to EnhancePhotoV2. Both
 * callbacks fill newBitmap, which getPermission later writes to a file.
 */
package com.dev.module_old_photo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.dev.module_old_photo.R;
import com.dev.module_old_photo.databinding.ActivityHpLaoZhaoPianEditBinding;
import com.dev.module_old_photo.entity.ConvertPhotoData;
import com.dev.module_old_photo.util.BaseLoadProgressDialog;
import com.dev.module_old_photo.util.DownBitmap;
import com.dev.module_old_photo.util.HpLaoZhaoPianUtils;
import com.dev.module_old_photo.util.HpQuTuUtils;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.MmkvUtils;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.dorvevo.common.utils.BaseUtils;
import com.ll.permission.AllowPermissionUseCase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpLaoZhaoPianEditActivity extends BaseMvvmActivity<ActivityHpLaoZhaoPianEditBinding, BaseViewModel> {

    /**
     * Mode chosen by the launching screen. It indexes titleArr and decides between one and two API
     * calls, and it stays 1 if the extras cannot be read.
     */
    private int start = 1;
    /**
     * Toolbar titles indexed by start, so the usable modes are 1 to 6; a start of 0 (key absent
     * from the extras) selects the first entry.
     */
    private String[] titleArr = {"","照片修复","进阶修复","智能修复","老照片修复","黑白照片修复","集体照片修复"};

    private BaseLoadProgressDialog loadDialog;

    /**
     * Holds seconds since the epoch, because it is Date.getTime() divided by 1000.
     */
    private int millisecond;
    private int day;
    /**
     * Daily quota: numTotal comes from MMKV key "HSAPIKEY" with a default of 10, and numCurrent
     * counts the successful first-stage calls made on the stored day.
     */
    private int numTotal;
    private int numCurrent;

    /**
     * 1 means the submit button sends the photo and 2 means it saves newBitmap. It becomes 2 only
     * after a successful result.
     */
    private int btType = 1;
    /**
     * Repaired image decoded from the last successful response; it is null until then.
     */
    private Bitmap newBitmap;

    /**
     * Base64 of the picked photo. It stays empty until selectImg succeeds, which is what the
     * submit check relies on.
     */
    private String base64 = "";
    /**
     * Intermediate result of the first call in two-call modes, used as the input of submitTask2.
     */
    private String type1Base64 = "";

    /**
     * One client shared by both request methods.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    @Override
    protected void initView() {
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);
        HpLaoZhaoPianUtils.initConfigData();
        BaseUtils.setStatusBarLucency(this);
        loadDialog = new BaseLoadProgressDialog(this,"请等待...");
        // getExtras can return null, so reading it sits in a try. Any failure is swallowed, start
        // keeps its value and the title is not set.
        try {
            Bundle bundle = getIntent().getExtras();
            start = bundle.getInt("start");
            binding.customsTbTitle.setText(titleArr[start]);
        }catch (Exception e){

        }
        binding.returnTb.setNavigationOnClickListener(view -> finish());
        numTotal = MmkvUtils.INSTANCE.get("HSAPIKEY",10);
        Date date = new Date();
        millisecond = (int)(date.getTime()/1000);
        String dateText = BaseUtils.formatTime(millisecond,"D");
        day = Integer.parseInt(dateText);
        // The counter is reset when the stored day differs from today. For example, a stored day
        // of 41 with today at 42 gives numCurrent 0 and saves 0. Today's day is only saved after
        // the next successful call.
        if (MmkvUtils.INSTANCE.get("hpCurrentDayHs",0) != day){
            numCurrent = 0;
            MmkvUtils.INSTANCE.save("numCurrentHs",0);
        }else {
            numCurrent = MmkvUtils.INSTANCE.get("numCurrentHs", 0);
        }
        binding.detailImg.setOnClickListener(view -> selectImg());
        binding.explainBt.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("start",start);
            navigateToWithBundle(HpLaoZhaoPianExplainActivity.class,bundle);
        });
        // With btType 1 a photo must have been picked first, because an empty base64 means
        // selectImg has not succeeded.
        binding.submitBt.setOnClickListener(view -> {
            if (btType == 1){
                if (base64.isEmpty()){
                    Toaster.show("请先选择图片，图片大小不能大于5M");
                    return;
                }
                // Modes 1 and 4 need only the conversion call; every other mode tells submitTask1
                // to chain the enhancement call.
                if (start == 1 || start == 4){
                    submitTask1(1);
                }else {
                    submitTask1(2);
                }
            }else if (btType == 2){
                getPermission();
            }
        });
    }

    /**
     *提交任务
     * @param type 1单接口 2多接口
     */
    private void submitTask1(int type){
        // Stops before any network work once the quota is used up, for example numTotal 10 and
        // numCurrent 10. The counter is checked only here and not in submitTask2.
        if (numCurrent >= numTotal){
            Toaster.show("今日任务配额已用完，请明天再来吧。");
            return;
        }
        loadDialog.show();

        // Timestamp for the signature. The same string goes into X-Date so the server can rebuild
        // the signature.
        String strDate  =  HpLaoZhaoPianUtils.GetUTCTime(1).toString();
        // The request body takes an array, and only one image is sent.
        String[] base64Arr = {base64};

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        ConvertPhotoData photoData = new ConvertPhotoData();
        photoData.setBinary_data_base64((base64Arr));
        Gson gson = new Gson();
        String bodys = gson.toJson(photoData);
        RequestBody request = RequestBody.create(
            JSON, bodys);
        // This request has no headers and is built only to compute the body hash. The real request
        // below repeats the URL and body and adds the signed headers.
        Request request1 = new Request.Builder().
            url(HpLaoZhaoPianUtils.apiurl + "?Action=ConvertPhotoV2&Version=" + HpLaoZhaoPianUtils.version).
            post(request).build();
        String myHash = null;
        try {
            myHash = HpLaoZhaoPianUtils.hashSHA256(request1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Authorization comes from authSign over the date, the body hash and the action name, so
        // the action must match the one in the URL.
        Request get = new Request.Builder().
            addHeader("X-Date", strDate).
            addHeader("Authorization", HpLaoZhaoPianUtils.authSign(strDate, myHash, "ConvertPhotoV2")).
            addHeader("Host", "visual.volcengineapi.com").
            addHeader("X-Content-Sha256", myHash).
            url(HpLaoZhaoPianUtils.apiurl + "?Action=ConvertPhotoV2&Version=" + HpLaoZhaoPianUtils.version).
            post(request).build();

        // enqueue runs the call off the main thread, so the view updates in the callback go
        // through runOnUiThread.
        mOkHttpClient.newCall(get).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responses = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responses);
                    // Only code 10000 counts as success. Any other code, an unparsable body or a
                    // network failure all show the same busy message and dismiss the dialog
                    // without touching the quota.
                    if (jsonObject.getInt("code") == 10000){
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray array = data.getJSONArray("binary_data_base64");
                        // The quota is charged when the first call succeeds, even in two-call
                        // modes where the second call may still fail. Saving day here marks the
                        // counter as belonging to today.
                        numCurrent++;
                        MmkvUtils.INSTANCE.save("numCurrentHs",numCurrent);
                        MmkvUtils.INSTANCE.save("hpCurrentDayHs",day);
                        // Two-call modes keep the first result in type1Base64 and leave the dialog
                        // showing while submitTask2 runs.
                        if (type == 2){
                            type1Base64 = String.valueOf(array.get(0));
                            submitTask2();
                        }else {
                            // Single-call path: the result is decoded, the button is switched to
                            // download mode and the result is shown in detailImg.
                            newBitmap = HpQuTuUtils.base64ToBitmap(String.valueOf(array.get(0)));
                            btType = 2;
                            runOnUiThread(() -> binding.submitBt.setText("下载图片"));
                            Toaster.show("处理成功，可下载图片到本地");
                            loadDialog.dismiss();
                            runOnUiThread(() -> Glide.with(HpLaoZhaoPianEditActivity.this).load(newBitmap).into(binding.detailImg));
                        }
                    }else {
                        Toaster.show("访问人数多，请稍后再试~");
                        loadDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toaster.show("访问人数多，请稍后再试~");
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.show("访问人数多，请稍后再试~");
                loadDialog.dismiss();
            }
        });

    }

    /**
     *提交任务
     */
    private void submitTask2(){
        // Second stage of the two-call modes. It uses the same signing steps as submitTask1, but
        // with action EnhancePhotoV2 and type1Base64 as input. It neither checks nor increments
        // the quota, and on success it updates newBitmap, btType and the views the same way the
        // single-call path does.
        String strDate  =  HpLaoZhaoPianUtils.GetUTCTime(1).toString();
        String[] base64Arr = {type1Base64};

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        ConvertPhotoData photoData = new ConvertPhotoData();
        photoData.setBinary_data_base64((base64Arr));
        Gson gson = new Gson();
        String bodys = gson.toJson(photoData);
        RequestBody request = RequestBody.create(
            JSON, bodys);
        Request request1 = new Request.Builder().
            url(HpLaoZhaoPianUtils.apiurl + "?Action=EnhancePhotoV2&Version=" + HpLaoZhaoPianUtils.version).
            post(request).build();
        String myHash = null;
        try {
            myHash = HpLaoZhaoPianUtils.hashSHA256(request1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Request get = new Request.Builder().
            addHeader("X-Date", strDate).
            addHeader("Authorization", HpLaoZhaoPianUtils.authSign(strDate, myHash, "EnhancePhotoV2")).
            addHeader("Host", "visual.volcengineapi.com").
            addHeader("X-Content-Sha256", myHash).
            url(HpLaoZhaoPianUtils.apiurl + "?Action=EnhancePhotoV2&Version=" + HpLaoZhaoPianUtils.version).
            post(request).build();

        mOkHttpClient.newCall(get).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responses = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responses);
                    if (jsonObject.getInt("code") == 10000){
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray array = data.getJSONArray("binary_data_base64");
                        newBitmap = HpQuTuUtils.base64ToBitmap(String.valueOf(array.get(0)));
                        btType = 2;
                        runOnUiThread(() -> binding.submitBt.setText("下载图片"));
                        Toaster.show("处理成功，可下载图片到本地");
                        loadDialog.dismiss();
                        runOnUiThread(() -> Glide.with(HpLaoZhaoPianEditActivity.this).load(newBitmap).into(binding.detailImg));
                    }else {
                        Toaster.show("范围人数多，请稍后再试~");
                        loadDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toaster.show("访问人数多，请稍后再试~");
                    loadDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toaster.show("访问人数多，请稍后再试~");
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Runs after gallery permission is granted and writes newBitmap as a .jpg through DownBitmap.
     * An IOException is rethrown unchecked.
     */
    private void getPermission(){
        AllowPermissionUseCase.useGallery(this, "媒体库",
            "请开启必要权限", () -> {
                try {
                    DownBitmap.saveBitmap2File(this,newBitmap,null,".jpg");
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return null;
            });
    }

    /**
     * Asks for gallery access, then opens a picker limited to exactly one photo.
     */
    private void selectImg(){
        AllowPermissionUseCase.useGallery(this, "媒体库",
            "请开启必要权限", () -> {
                PhotoSelectorBuilder.builder(this)
                    .mode(PhotoConfig.Mode.PHOTO)
                    .maxCount(1)
                    .minCount(1)
                    .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                        @Override
                        public void onResult(List<SelectMediaEntity> entities) {
                            // The picker returns a file path, which is wrapped in a file Uri so
                            // the content resolver can open it. minCount 1 keeps get(0) in range.
                            Uri original = Uri.fromFile(new File(entities.get(0).getPath()));
                            try {
                                Bitmap originalBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(original));
                                Glide.with(HpLaoZhaoPianEditActivity.this).load(originalBitmap).into(binding.detailImgOld);
                                // Stores the base64 that submitTask1 sends. Resetting btType to 1
                                // means that picking a new photo after a result turns the button
                                // back into submit.
                                base64 = HpQuTuUtils.bitmapToBase64(originalBitmap);
                                Glide.with(HpLaoZhaoPianEditActivity.this).load(originalBitmap).into(binding.detailImg);
                                btType = 1;
                                binding.submitBt.setText("确认修复");
                            } catch (FileNotFoundException e) {
                                // If the file cannot be opened, base64 and btType keep their
                                // previous values.
                                e.printStackTrace();
                            }
                        }
                    });

                return null;
            });
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_hp_lao_zhao_pian_edit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }
}

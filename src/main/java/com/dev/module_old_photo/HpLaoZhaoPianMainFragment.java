/*
 * Shows a feed ad, fetches remote API settings, and opens a single-photo picker from a button.
 * initView starts the ad and the settings request, then wires the button through a counter step, a
 * gallery-permission step and the picker, each running the next from its callback. A successful
 * settings response is parsed into static fields of HpLaoZhaoPianUtils and LZPAES and a value in
 * MmkvUtils, which other code reads through those statics. onDestroy releases the ad loaded in
 * initView.
 */
package com.dev.module_old_photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dev.module_old_photo.databinding.FragmentHpLaoZhaoPianMainBinding;
import com.dev.module_old_photo.util.BaseCallBack;
import com.dev.module_old_photo.util.BaseOkHttpClient;
import com.dev.module_old_photo.util.HpLaoZhaoPianUtils;
import com.dev.module_old_photo.util.LZPAES;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;
import com.torvato.lib_base.constant.AppConfig;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.MmkvUtils;
import com.dorvevo.common.utils.GlobalCountUtil;
import com.ll.permission.AllowPermissionUseCase;
import com.module.pictureedit.ui.PhotoCartongActivity;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpLaoZhaoPianMainFragment extends BaseMvvmFragment<FragmentHpLaoZhaoPianMainBinding, BaseViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_lao_zhao_pian_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The ad goes into bannerContainer from the layout; onDestroy releases it.
        AdUtils.INSTANCE.loadInformationFlowAd(requireActivity(),binding.bannerContainer);

        // The request is asynchronous, so the API fields may still be unset when the button is
        // first tapped.
        initConfigData();
        binding.toAiHuiHua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The picker is built inside this step's callback, so it runs only after
                        // the permission step.
                        AllowPermissionUseCase.useGalleryImages(requireActivity(), "相册", "请开启权限", () -> {
                            // Min and max count are both 1, so onResult expects exactly one entry
                            // and reads it as data.get(0).
                            PhotoSelectorBuilder.builder(requireActivity())
                                    .mode(PhotoConfig.Mode.PHOTO)//只选照片
                                    .maxCount(1)//最多可选张数
                                    .minCount(1)//最少可选张数
                                    .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                                        @Override
                                        public void onResult(List<SelectMediaEntity> data) {
                                            Intent intent = new Intent(requireContext(), PhotoCartongActivity.class);
                                            // The chosen file path goes under the "path" extra to
                                            // the next activity.
                                            intent.putExtra("path",data.get(0).getPath());
                                            HpLaoZhaoPianMainFragment.this.startActivity(intent);
                                        }
                                    });
                            return null;
                        });
                        return null;
                    }
                });
            }
        });
    }

    private void initConfigData() {
        // GET request carrying the package name; on success the response's string form goes to
        // initDataSuccess, while error and failure leave all settings untouched.
        BaseOkHttpClient.newBuilder()
                .addParam("key", "HSYQKEY")
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .get()
                .url(AppConfig.HTTP_URL + "/getApiKey")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        String string = o.toString();
                        initDataSuccess(string);
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                });
    }

    /**
     * Fills the shared settings only when code is 10000; a JSONException is printed and leaves
     * earlier values as they were.
     */
    private void initDataSuccess(String MeRequest) {
        JSONObject data;
        try {
            data = new JSONObject(MeRequest);
            int code = data.getInt("code");
            if (code == 10000) {
                JSONObject object = data.getJSONObject("data");
                int num = object.getInt("num");
                // num is saved before decryption, so it is kept even if a later step returns
                // early.
                MmkvUtils.INSTANCE.save("HSAPIKEY", num);
                String val = object.getString("val");
                // The static key is assigned before LZPAES.decrypt is called in the next step.
                LZPAES.secretKey = HpLaoZhaoPianUtils.md5(AppConfig.APPLICATION_ID).toLowerCase();
                //解密val
                String decrypt = new JSONArray(LZPAES.decrypt(val)).getString(0);
                // The decrypted text is a JSON array whose first string is used; an empty string
                // returns early with apiurl, apikey and apisecret unchanged.
                if (decrypt.isEmpty()) {
                    return;
                }
                // The value holds two parts separated by "/": for "a/b", apikey becomes "a" and
                // apisecret becomes "b".
                String[] split = decrypt.split("/");
                HpLaoZhaoPianUtils.apiurl = object.getString("host");
                HpLaoZhaoPianUtils.apikey = split[0];
                HpLaoZhaoPianUtils.apisecret = split[1];
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放信息流广告
        AdUtils.INSTANCE.destroyInformationFlowAd();

    }

    /**
     * Returns 0, the value of BR._all in this module.
     */
    @Override
    protected int initBR() {
        return 0;
    }
}

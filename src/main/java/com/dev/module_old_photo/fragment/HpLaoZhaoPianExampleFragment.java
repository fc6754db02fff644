/*
 * Fragment that shows a banner ad and a list of NewsItem entries fetched from
 * HpLaoZhaoPianUtils.NEWS_URL. initView sets up the adapter first, then starts an HttpService
 * whose main-looper handler receives the response text and passes it to getDataList. getDataList
 * parses that text, numbers and shuffles the items, and hands them to the adapter. Tapping an
 * item's ll_tag view goes through GlobalCountUtil.incrementAndJump before
 * HpLaoZhaoPianEditActivity opens. onDestroy releases the banner ad loaded in initView.
 */
package com.dev.module_old_photo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dev.module_old_photo.R;
import com.dev.module_old_photo.activity.HpLaoZhaoPianEditActivity;
import com.dev.module_old_photo.adapter.HpLaoZhaoPianItem1Adapter;
import com.dev.module_old_photo.databinding.FragmentHpLaoZhaoPianExampleBinding;
import com.dev.module_old_photo.entity.NewsItem;
import com.dev.module_old_photo.util.HpLaoZhaoPianUtils;
import com.dev.module_old_photo.util.HttpService;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvevo.common.utils.GlobalCountUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpLaoZhaoPianExampleFragment extends BaseMvvmFragment<FragmentHpLaoZhaoPianExampleBinding, BaseViewModel> {

    private List<NewsItem> mDataList;
    private HpLaoZhaoPianItem1Adapter hpLaoZhaoPianItem1Adapter;
    private HttpService httpService;

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_lao_zhao_pian_example;
    }

    @Override
    protected void initView(@NonNull View view, Bundle savedInstanceState) {
        AdUtils.INSTANCE.loadBannerAd(requireActivity(),binding.bannerContainer);
        hpLaoZhaoPianItem1Adapter=new HpLaoZhaoPianItem1Adapter();
        // Only clicks on the ll_tag view reach the child-click listener below; the position i is
        // not used.
        hpLaoZhaoPianItem1Adapter.addChildClickViewIds(R.id.ll_tag);
        hpLaoZhaoPianItem1Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // Navigation sits inside the callback, so it runs only when incrementAndJump
                // invokes it; the two label strings are passed through as given.
                GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        Bundle bundle = new Bundle();
                        // The edit activity receives only start = 4; none of the tapped item's
                        // data is passed along.
                        bundle.putInt("start", 4);
                        navigateToWithBundle(HpLaoZhaoPianEditActivity.class, bundle);

                        return null;
                    }
                });
            }
        });
        binding.exampleRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.exampleRv.setAdapter(hpLaoZhaoPianItem1Adapter);
        // The adapter must already exist here, because this handler's callback writes into it.
        // Because the Handler is built on the main looper, handleMessage runs on the UI thread, so
        // getDataList can update the RecyclerView directly.
        httpService = new HttpService(HpLaoZhaoPianUtils.NEWS_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only messages with what == 1 carry a result; the response text is read from the
                // "msg" key of the message's data bundle.
                if (msg.what == 1) {
                    Bundle data1 = msg.getData();
                    String dataMsg = data1.getString("msg");
                    getDataList(dataMsg);
                }
            }
        });
        httpService.start();
    }

    private void getDataList(String data) {
        // Reset first, so that if parsing throws, mDataList is an empty list and the adapter keeps
        // its previous data.
        mDataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray list = jsonObject.getJSONArray("list");
            Gson gson = new Gson();
            Type type = new TypeToken<List<NewsItem>>() {}.getType();
            mDataList = gson.fromJson(list.toString(), type);
            for (int i = 0; i < mDataList.size(); i++) {
                // Numbers the items 11, 12, 13 and so on in the order they arrive, before the
                // shuffle. The first parsed item keeps 11 wherever it lands.
                mDataList.get(i).setSeen(i + 11);
            }
            Collections.shuffle(mDataList);
            hpLaoZhaoPianItem1Adapter.setNewData(mDataList);

        } catch (JSONException e) {
            // A missing or non-array "list" key ends up here; only JSONException is caught.
            e.printStackTrace();
        }

    }


    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with loadBannerAd in initView.
        AdUtils.INSTANCE.destroyBannerAd();
    }
}

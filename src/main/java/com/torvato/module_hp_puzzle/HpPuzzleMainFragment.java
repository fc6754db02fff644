/*
 * Drives the puzzle module's main screen: it loads a banner ad, fills a two-column grid with the
 * image list from Util, and opens screens in response to taps. The base fragment supplies the
 * layout through initLayout and the binding through the binding field that initView uses. Tapping
 * an image packs its type and typePosition into a Bundle and opens HpPuzzleEditActivity once
 * GlobalCountUtil runs the supplied callback. The banner loaded in initView is released in
 * onDestroy.
 */
package com.torvato.module_hp_puzzle;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.module_hp_puzzle.activity.HpPuzzleEditActivity;
import com.torvato.module_hp_puzzle.activity.HpPuzzleTypeListActivity;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainImgAdapter;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainTabAdapter;
import com.torvato.module_hp_puzzle.databinding.FragmentHpPuzzleMainBinding;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;
import com.torvato.module_hp_puzzle.utils.Util;
import com.dorvevo.common.utils.GlobalCountUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HpPuzzleMainFragment extends BaseMvvmFragment<FragmentHpPuzzleMainBinding, BaseViewModel> {


    private HpPuzzleMainTabAdapter hpPuzzleMainTabAdapter;
    private HpPuzzleMainImgAdapter hpPuzzleMainImgAdapter;


    /**
     * Replaced in initImgData by Util.mImgDataList0. The click handler reads from this field, so
     * it must keep pointing at the list given to the adapter.
     */
    private List<HpPuzzleMainImgEntity> mDataList = new ArrayList<>();

    @Override
    protected int initBR() {
        // 0 equals BR._all in this module's BR.
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_puzzle_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


        // Must run after the binding exists, since it needs bannerContainer; onDestroy makes the
        // matching destroyBannerAd call.
        AdUtils.INSTANCE.loadBannerAd(requireActivity(), binding.bannerContainer);

        hpPuzzleMainTabAdapter = new HpPuzzleMainTabAdapter();


        hpPuzzleMainImgAdapter = new HpPuzzleMainImgAdapter();
        // Two columns: with six items, the grid shows three rows of two.
        binding.puzzleImgRv.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.puzzleImgRv.setAdapter(hpPuzzleMainImgAdapter);


        hpPuzzleMainImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Bundle bd_item = new Bundle();
                // The item is read from mDataList by adapter position, so this relies on mDataList
                // and the adapter's data keeping the same order; position 3 reads the fourth
                // entry's type.
                bd_item.putInt("puzzleType", mDataList.get(position).getType());
                bd_item.putInt("puzzleTypePosition", mDataList.get(position).getTypePosition());
                // Navigation runs inside the callback, so the edit screen opens only if
                // incrementAndJump invokes it; bd_item is captured by the callback and sent
                // unchanged.
                GlobalCountUtil.incrementAndJump(
                        requireActivity(), "激励视频", "插屏", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                navigateToWithBundle(HpPuzzleEditActivity.class, bd_item);
                                return null;
                            }
                        });


            }
        });


        initTabData();

        binding.toMvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.toGifBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Opens the full type list with no extras.
        binding.toPuzzleList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(HpPuzzleTypeListActivity.class);
            }
        });


    }

    /**
     * Delegates to initImgData and loads no tab data itself.
     */
    private void initTabData() {
        initImgData();
    }

    private void initImgData() {


        // Must run after hpPuzzleMainImgAdapter is created in initView, or setNewData would be
        // called on null.
        mDataList = Util.mImgDataList0;
        hpPuzzleMainImgAdapter.setNewData(mDataList);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyBannerAd takes no argument, so it acts on whatever banner AdUtils currently
        // holds.
        AdUtils.INSTANCE.destroyBannerAd();
    }


}

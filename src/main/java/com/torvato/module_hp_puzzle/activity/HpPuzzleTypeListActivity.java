/*
 * Shows a puzzle template picker: a horizontal row of eight tab labels above a two-column grid of
 * template images, with a banner ad loaded into bannerContainer. Tapping a tab stores the new
 * index on the tab adapter, repaints the tabs, and points mDataList and the grid at the matching
 * shared list in Util. Tapping a grid item builds a Bundle from that entity's type and type
 * position. HpPuzzleEditActivity is opened only from inside the GlobalCountUtil.incrementAndJump
 * callback, and within that, from inside the AllowPermissionUseCase.useGallery callback. The
 * banner loaded in initView is destroyed in onDestroy.
 */
package com.torvato.module_hp_puzzle.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.module_hp_puzzle.BR;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainImgAdapter;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainTabAdapter;
import com.torvato.module_hp_puzzle.databinding.ActivityHpPuzzleTypeListBinding;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;
import com.torvato.module_hp_puzzle.utils.Util;
import com.dorvevo.common.utils.GlobalCountUtil;
import com.ll.permission.AllowPermissionUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HpPuzzleTypeListActivity extends BaseMvvmActivity<ActivityHpPuzzleTypeListBinding, BaseViewModel> {
    private HpPuzzleMainTabAdapter hpPuzzleMainTabAdapter;
    private HpPuzzleMainImgAdapter hpPuzzleMainImgAdapter;

    /**
     * List currently shown in the grid. initImgData reassigns it to one of Util's lists by
     * reference, not by copy. The grid click handler indexes it by adapter position, so it must
     * stay the same list the image adapter was given.
     */
    private List<HpPuzzleMainImgEntity> mDataList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_hp_puzzle_type_list;
    }

    @Override
    public int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // Loaded here and released in onDestroy.
        AdUtils.INSTANCE.loadBannerAd(this,binding.bannerContainer);
        hpPuzzleMainTabAdapter = new HpPuzzleMainTabAdapter();
        binding.puzzleTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.puzzleTabRv.setAdapter(hpPuzzleMainTabAdapter);
        hpPuzzleMainTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping the tab that is already selected does nothing, so the grid is not reset
                // or scrolled back to the top.
                if (hpPuzzleMainTabAdapter.position == position) {
                    return;
                }
                hpPuzzleMainTabAdapter.position = position;
                // A full refresh is needed because both the old tab and the new tab must run
                // convert again to swap their text colors.
                hpPuzzleMainTabAdapter.notifyDataSetChanged();
                // For example, tapping the third tab gives position 2, which loads
                // Util.mImgDataList3 into the grid.
                initImgData(position);
            }
        });
        hpPuzzleMainImgAdapter = new HpPuzzleMainImgAdapter();
        binding.puzzleImgRv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.puzzleImgRv.setAdapter(hpPuzzleMainImgAdapter);
        hpPuzzleMainImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Bundle bd_item = new Bundle();
                // Both values come from mDataList at the tapped position, so mDataList must match
                // the list the grid shows.
                bd_item.putInt("puzzleType", mDataList.get(position).getType());
                bd_item.putInt("puzzleTypePosition", mDataList.get(position).getTypePosition());
                // Navigation waits on two nested callbacks; neither lambda is run directly here.
                GlobalCountUtil.incrementAndJump(HpPuzzleTypeListActivity.this, "激励视频", "插屏", () -> {
                    AllowPermissionUseCase.useGallery(HpPuzzleTypeListActivity.this, "媒体库", "请开启必要权限", () -> {
                        navigateToWithBundle(HpPuzzleEditActivity.class, bd_item);
                        return null;

                    });
                    return null;
                });
            }
        });
        // Must run after both adapters exist, because initImgData writes into
        // hpPuzzleMainImgAdapter.
        initTabData();
    }

    private void initTabData() {

        // Eight labels, so tab positions run from 0 to 7, matching the eight cases in initImgData.
        List<String> tabList = Arrays.asList("模板一", "模板二", "模板三", "模板四", "模板五", "模板六", "模板七", "模板八");
        hpPuzzleMainTabAdapter.setNewData(tabList);
        // Selects the first tab by default, matching the tab adapter's starting position of 0.
        initImgData(0);


    }

    /**
     * Maps a tab index to one of Util's eight lists, shows that list in the grid, and scrolls the
     * grid to its first item.
     */
    private void initImgData(int position) {
        switch (position) {
            case 0:
                mDataList = Util.mImgDataList1;
                break;
            case 1:
                mDataList = Util.mImgDataList2;
                break;
            case 2:
                mDataList = Util.mImgDataList3;
                break;
            case 3:
                mDataList = Util.mImgDataList4;
                break;
            case 4:
                mDataList = Util.mImgDataList5;
                break;
            case 5:
                mDataList = Util.mImgDataList6;
                break;
            case 6:
                mDataList = Util.mImgDataList7;
                break;
            case 7:
                mDataList = Util.mImgDataList8;
                break;
            // An index outside 0–7 keeps the previous list, which is set again and scrolled to the
            // top.
            default:
                break;
        }
        hpPuzzleMainImgAdapter.setNewData(mDataList);
        binding.puzzleImgRv.scrollToPosition(0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.INSTANCE.destroyBannerAd();
    }
}

/*
 * Shows a horizontal row of eight template tabs above a two-column grid of puzzle images, and
 * opens the puzzle editor for a tapped image. initView wires both lists, then initTabData fills
 * the tabs and loads the first tab's images. A tab tap stores the new selection in the tab adapter
 * and calls initImgData, which points mDataList at one of the shared lists in Util and scrolls the
 * grid to the top. Image taps read type and typePosition from mDataList by position, so mDataList
 * must stay the list the grid adapter was given.
 */
package com.torvato.module_hp_puzzle.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.activity.HpPuzzleEditActivity;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainImgAdapter2;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainTabAdapter;
import com.torvato.module_hp_puzzle.databinding.FragmentHpPuzzleTypeBinding;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;
import com.torvato.module_hp_puzzle.utils.Util;
import com.dorvevo.common.utils.GlobalCountUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HpPuzzleTypeFragment extends BaseMvvmFragment<FragmentHpPuzzleTypeBinding, BaseViewModel> {
    private HpPuzzleMainImgAdapter2 hpPuzzleMainImgAdapter;
    private HpPuzzleMainTabAdapter hpPuzzleMainTabAdapter;
    /**
     * Reassigned to a Util list on each tab change, so click positions index the same data the
     * grid shows.
     */
    private List<HpPuzzleMainImgEntity> mDataList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_puzzle_type;
    }
    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        hpPuzzleMainTabAdapter = new HpPuzzleMainTabAdapter();
        binding.typeTabList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.typeTabList.setAdapter(hpPuzzleMainTabAdapter);
        hpPuzzleMainTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Tapping the already selected tab returns early, so the grid is not reloaded and
                // its scroll is kept.
                if(hpPuzzleMainTabAdapter.position == position){
                    return;
                }
                hpPuzzleMainTabAdapter.position = position;
                // notifyDataSetChanged rebinds every tab row, so both the old and the new
                // selection are redrawn.
                hpPuzzleMainTabAdapter.notifyDataSetChanged();
                initImgData(position);
            }
        });

        hpPuzzleMainImgAdapter = new HpPuzzleMainImgAdapter2();
        binding.typeList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.typeList.setAdapter(hpPuzzleMainImgAdapter);
        hpPuzzleMainImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                Bundle bd_item = new Bundle();
                // Reading from mDataList gives the entry at the clicked position, because the grid
                // was given this same list.
                bd_item.putInt("puzzleType",mDataList.get(position).getType());
                bd_item.putInt("puzzleTypePosition",mDataList.get(position).getTypePosition());
                // The editor opens only from inside the callback, so it depends on when
                // incrementAndJump invokes it.
                GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        navigateToWithBundle(HpPuzzleEditActivity.class, bd_item);
                        // Returning null satisfies the Function0<Unit> signature.
                        return null;
                    }
                });

            }
        });

        initTabData();

    }

    private void initTabData(){
        // Eight labels, matching cases 0 to 7 in initImgData.
        List<String> tabList = Arrays.asList("模板一", "模板二", "模板三", "模板四", "模板五", "模板六", "模板七", "模板八");
        hpPuzzleMainTabAdapter.setNewData(tabList);
        initImgData(0);
    }

    private void initImgData(int position){
        // For example, tapping the third tab passes 2 and shows Util.mImgDataList3. A position
        // outside 0 to 7 matches no case, so mDataList keeps its current list and that list is set
        // again.
        switch (position){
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
        }

        // Also runs on the first load from initTabData. The scroll below keeps the new tab from
        // opening at the previous tab's offset.
        hpPuzzleMainImgAdapter.setNewData(mDataList);
        //滚动到指定位置
        binding.typeList.scrollToPosition(0);
    }

}

/*
 * Loads picture categories, and then the pictures of one category, from PhotoConfig's net data
 * store on background threads. Categories go to rvCategoryView and pictures to a 3-column grid.
 * initView builds both adapters and starts getCategoryData. Once categories arrive, the first
 * one's pictures are loaded, and tapping a category loads that category instead. Loaded pictures
 * are also stored in the shared MediaSelectDataUtils.imageSelectMediaEntityList, which
 * refreshPosition reads back. Item taps and previews are cast to PictureSelectActivity, so the
 * fragment has to be hosted by that activity.
 */
package com.zaltabex.lib_pictureselect.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zaltabex.lib_pictureselect.R;
import com.zaltabex.lib_pictureselect.activity.PictureSelectActivity;
import com.zaltabex.lib_pictureselect.adapter.PictureCategoryAdapter;
import com.zaltabex.lib_pictureselect.adapter.PictureSelectItemAdapter;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.CategoryUseCase;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnListItemListener;
import com.sy.module_onekey_puzzle_hmy.utils.GridSpacingItemDecoration;
import com.zaltabex.lib_pictureselect.utils.MediaSelectDataUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectNetPicFragment extends Fragment {

    private View contentView;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private PictureSelectItemAdapter pictureSelectItemAdapter;
    private Thread thread1;
    /**
     * Latest picture loader. The UI step compares against this field, so only the newest request's
     * list is shown.
     */
    private Thread thread2;
    private static String TAG = "SelectNetPicFragment";
    private RecyclerView rvCategoryView;
    private PictureCategoryAdapter categoryAdapter;

    /**
     * The argument bundle stays empty; no arguments are read back.
     */
    public static SelectNetPicFragment newInstance() {
        SelectNetPicFragment fragment = new SelectNetPicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ==========>");
        // contentView has to be set before initView, which looks up every view inside it. Loading
        // therefore restarts each time the view is created.
        contentView = inflater.inflate(R.layout.fragment_select_net_pic,container,false);
        initView();
        return contentView;
    }

    private void getCategoryData() {

        if (thread1 != null && !thread1.isInterrupted()) {
            thread1.interrupt();
        }
        thread1 = new Thread(new Runnable() {
            @Override
            public void run() {
                List<CategoryUseCase> list = PhotoConfig.getInstance().getNetDataStore().getCategoryList();
                // A null list is logged as size 0.
                Log.i(TAG, "run: getCategoryData list size = "+(list == null ? 0 : list.size()));
                // getActivity() can be null once the fragment is detached; nothing is posted then.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Adapters are updated on the UI thread. categoryAdapter is set in
                        // initView before this thread is started.
                        categoryAdapter.refreshData(list);
                        // A null or empty list makes no picture request, and the grid keeps its
                        // content. For example, a list of 4 categories loads the pictures of
                        // list.get(0).
                        if(list!=null&&list.size()>0){
                            getPicData(list.get(0).getSubject_id());
                        }
                    }
                });
            }
        });
        thread1.start();
    }
    private void getPicData(final String subjectId) {
        if (thread2 != null && !thread2.isInterrupted()) {
            thread2.interrupt();
        }
        thread2 = new Thread(new Runnable() {
            @Override
            public void run() {
                final List<SelectMediaEntity> list = PhotoConfig.getInstance().getNetDataStore().getNetPicList(subjectId);
                // Captures the running thread so the UI step can tell whether a newer getPicData
                // call has replaced thread2. For example, tap A and then B: if A's load finishes
                // last, its self is not thread2 (which is now B's thread), so A's list is dropped.
                final Thread self = Thread.currentThread();
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (self != thread2) {
                            return;
                        }
                        // The shared list is set along with the grid, so a later refreshPosition
                        // redraws these same entries.
                        MediaSelectDataUtils.imageSelectMediaEntityList = list;
                        pictureSelectItemAdapter.refreshData(list);
                    }
                });
            }
        });
        thread2.start();
    }

    private void initView() {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        pictureSelectItemAdapter =  new PictureSelectItemAdapter(getActivity(),new ArrayList<>());
        pictureSelectItemAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PictureSelectActivity)getActivity()).refreshAllItem();
            }
        });
        //点击预览图片
        pictureSelectItemAdapter.setPreviewListener(new OnListItemListener<SelectMediaEntity>() {
            // Passes 2 together with the tapped position to the activity's preview.
            @Override
            public void onItemClick(int position, SelectMediaEntity mediaEntity) {
                ((PictureSelectActivity)getActivity()).goPreview(2,position);
            }
        });
        // The span count of 3 matches the 3 given to GridSpacingItemDecoration, which adds 14dp
        // gaps. Change both together so the spacing lines up with the columns.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(14), true));
        recyclerView.setAdapter(pictureSelectItemAdapter);

        rvCategoryView = contentView.findViewById(R.id.rvCategoryView);
        // This adapter must exist before getCategoryData starts, because that loader's UI step
        // calls refreshData on it.
        categoryAdapter = new PictureCategoryAdapter(requireContext(),new ArrayList<>());
        rvCategoryView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new PictureCategoryAdapter.ItemClick() {
            @Override
            public void onClick(String subject_id) {
                getPicData(subject_id);
            }
        });
        getCategoryData();
    }

    /**
     * Redraws the grid from the shared list. Before onCreateView has built the adapter, this does
     * nothing.
     */
    public void refreshPosition() {
        if(pictureSelectItemAdapter!=null){
            pictureSelectItemAdapter.refreshData(MediaSelectDataUtils.imageSelectMediaEntityList);
        }
    }

}

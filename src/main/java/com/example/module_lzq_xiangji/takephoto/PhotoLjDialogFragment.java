/*
 * Shows a horizontal list of PhotoLjBean entries and reports the tapped entry's position and
 * filter string to an optional OnFilterListener. type is read only while initView builds the list,
 * so setData must be called before the view is created to have any effect. When type is 1, every
 * entry's button icon is replaced before the adapter is built. Tapping the first entry hides
 * iv_yt_res, and tapping any later entry shows that entry's ytRes image in it.
 */
package com.example.module_lzq_xiangji.takephoto;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.module_lzq_xiangji.R;
import com.example.module_lzq_xiangji.adapter.PhotoLjAdapter;
import com.example.module_lzq_xiangji.bean.PhotoLjBean;
import com.ijianji.lsx_ui_lib.BaseDialogFragment;

import java.util.List;

public class PhotoLjDialogFragment extends BaseDialogFragment {

    /**
     * Set by setData and 0 by default; only the value 1 is checked.
     */
    int type;
    public interface OnFilterListener{
        void onFilter(int position,String filter);
    }

    public PhotoLjDialogFragment(){

    }

    OnFilterListener listener;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_photo_lj_dialog;
    }

    @Override
    public void initView(Context context, View rootView, AttributeSet attrs) {

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        ImageView lockYtRes = rootView.findViewById(R.id.iv_yt_res);

        rootView.findViewById(R.id.cancel).setOnClickListener(v->{
            dismiss();
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a left gap is set: 16dp before the first item and 25dp before each later
                // one, both converted to pixels; top, right and bottom stay 0.
                int itemInterval = ConvertUtils.dp2px(25);
                int leftInterval = 0;
                if(parent.getChildAdapterPosition(view) == 0){
                    leftInterval = ConvertUtils.dp2px(16);
                }else{
                    leftInterval = itemInterval;
                }
                outRect.set(leftInterval, 0, 0, 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        // This same list instance goes to the adapter and is indexed by the click position below,
        // so the icon change made here is what the adapter shows.
        List<PhotoLjBean> photoLjData = PhotoLjBean.getPhotoLjData();
        if(type==1){
            for (PhotoLjBean photoLjData1 : photoLjData) {
                photoLjData1.btnRes= com.zaltabex.lib_res.R.mipmap.aa_icon_sp;
            }
        }
        PhotoLjAdapter photoLjAdapter = new PhotoLjAdapter(photoLjData);
        recyclerView.setAdapter(photoLjAdapter);
        photoLjAdapter.setOnItemClickListener(new PhotoLjAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 uses INVISIBLE, so the image keeps its layout space. Positions 1 to 2
                // and 3 onward take the same steps: show ytRes, then report the filter.
                if(position==0){
                    lockYtRes.setVisibility(View.INVISIBLE);
                    // With no listener set, a click only updates the preview image.
                    if(listener!=null) listener.onFilter(position,photoLjData.get(position).filter);
                }else if(position<3&&position!=0){
                    lockYtRes.setVisibility(View.VISIBLE);
                    lockYtRes.setImageResource(photoLjData.get(position).ytRes);
                    if(listener!=null) listener.onFilter(position,photoLjData.get(position).filter);
                }else{
                    lockYtRes.setVisibility(View.VISIBLE);
                    lockYtRes.setImageResource(photoLjData.get(position).ytRes);
                    if(listener!=null) listener.onFilter(position,photoLjData.get(position).filter);
                }
            }
        });

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initEvent(Context context) {

    }

    public void setData(int modelType) {
        this.type = modelType;
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }
}

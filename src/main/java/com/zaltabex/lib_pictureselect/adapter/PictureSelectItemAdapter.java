package com.zaltabex.lib_pictureselect.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltabex.lib_pictureselect.R;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnListItemListener;
import com.zaltabex.lib_pictureselect.utils.MediaSelectDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures: a tap picks or unpicks one (up to the configured count; picks show their
 * order), the eye opens its preview.
 */
public class PictureSelectItemAdapter extends RecyclerView.Adapter<PictureSelectItemAdapter.ViewHolder> {

    private final Activity activity;
    private final List<SelectMediaEntity> list = new ArrayList<>();
    private View.OnClickListener onItemClickListener;
    private OnListItemListener<SelectMediaEntity> previewListener;

    public PictureSelectItemAdapter(Activity activity, List<SelectMediaEntity> list) {
        this.activity = activity;
        this.list.addAll(list);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPreviewListener(OnListItemListener<SelectMediaEntity> previewListener) {
        this.previewListener = previewListener;
    }

    public void refreshData(List<SelectMediaEntity> data) {
        // The caller may hand over the very list that is shown.
        List<SelectMediaEntity> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
        list.clear();
        list.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_picture_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectMediaEntity entity = list.get(position);
        Glide.with(activity).load(entity.getUri()).centerCrop().into(holder.ivImage);
        int order = MediaSelectDataUtils.selectMediaEntityList.indexOf(entity);
        holder.tvSelect.setSelected(order >= 0);
        holder.tvSelect.setText(order >= 0 ? String.valueOf(order + 1) : "");
        holder.itemView.setOnClickListener(v -> {
            List<SelectMediaEntity> selected = MediaSelectDataUtils.selectMediaEntityList;
            if (!selected.remove(entity)) {
                int maxCount = PhotoConfig.getInstance().getMaxCount();
                if (selected.size() >= maxCount) {
                    Toast.makeText(activity, "最多只能选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
                    return;
                }
                selected.add(entity);
            }
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v);
            } else {
                notifyDataSetChanged();
            }
        });
        holder.ivPreview.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (previewListener != null && clicked != RecyclerView.NO_POSITION) {
                previewListener.onItemClick(clicked, list.get(clicked));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvSelect;
        final ImageView ivPreview;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvSelect = itemView.findViewById(R.id.tv_select);
            ivPreview = itemView.findViewById(R.id.iv_preview);
        }
    }
}

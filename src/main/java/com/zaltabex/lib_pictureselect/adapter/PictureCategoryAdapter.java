package com.zaltabex.lib_pictureselect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_pictureselect.R;
import com.zaltabex.lib_pictureselect.entity.CategoryUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the network picture categories; a tap picks that category.
 */
public class PictureCategoryAdapter extends RecyclerView.Adapter<PictureCategoryAdapter.ViewHolder> {

    public interface ItemClick {
        void onClick(String subject_id);
    }

    private final Context context;
    private final List<CategoryUseCase> list = new ArrayList<>();
    private ItemClick itemClick;
    private int selectedPosition = 0;

    public PictureCategoryAdapter(Context context, List<CategoryUseCase> list) {
        this.context = context;
        this.list.addAll(list);
    }

    public void setOnItemClickListener(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void refreshData(List<CategoryUseCase> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryUseCase category = list.get(position);
        holder.tvName.setText(category.getSubject_name());
        holder.tvName.setTextColor(position == selectedPosition ? Color.parseColor("#3ACB8E") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clicked;
            notifyDataSetChanged();
            if (itemClick != null) {
                itemClick.onClick(list.get(clicked).getSubject_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_category_name);
        }
    }
}

/*
 * Shows a list of PhotoLjBean items, each as a name label and an image, and leaves only the tapped
 * item selected. The caller's list is held by reference, so the beans' isSelect flags are the
 * shared selection state. Binding reads those flags to set the label's selected state and colour.
 * A tap first informs the optional listener, then rewrites the flags, then redraws every row.
 */
package com.example.module_lzq_xiangji.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_xiangji.bean.PhotoLjBean;
import com.example.module_lzq_xiangji.databinding.ItemPhotoLjBinding;

import java.util.List;

public class PhotoLjAdapter extends RecyclerView.Adapter<PhotoLjAdapter.MyViewHolder> {
    /**
     * Assigned, not copied, so getItemCount and binding read the caller's list live.
     */
    List<PhotoLjBean> photoLjData;
    OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public PhotoLjAdapter(List<PhotoLjBean> photoLjData) {
        this.photoLjData = photoLjData;
    }

    @NonNull
    @Override
    public PhotoLjAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoLjBinding itemPhotoLjBinding = ItemPhotoLjBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(itemPhotoLjBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PhotoLjBean photoLjBean = photoLjData.get(position);
        holder.binding.ljName.setText(photoLjBean.ljName);
        holder.binding.btnRes.setImageResource(photoLjBean.btnRes);
        holder.binding.ljName.setSelected(photoLjBean.isSelect);
        // Both branches set a colour on every bind, so a recycled row never keeps the previous
        // item's colour.
        String selectColor = photoLjBean.isSelect ? "#000000" : "#979797";
        holder.binding.ljName.setTextColor(Color.parseColor(selectColor));

        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the flags change, so during onItemClick the old item
                // still has isSelect true.
                if (listener != null) {
                    listener.onItemClick(position);
                }
                // Only the clicked item stays selected
                for (PhotoLjBean photoLjBean : photoLjData) {
                    photoLjBean.isSelect = false;
                }
                // Example: with three items and item 0 selected, tapping item 2 clears all three
                // flags and then sets item 2. notifyDataSetChanged rebinds every row, so item 0
                // turns #979797 and item 2 turns #000000.
                photoLjData.get(position).isSelect = true;
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return photoLjData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoLjBinding binding;

        public MyViewHolder(ItemPhotoLjBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows a list of text/code pairs as RecyclerView rows, each row inflated from the feedback type
 * item binding and showing the pair's text. Tapping a row passes that pair's integer to the
 * listener registered through setItemListener, if one is set. resetData swaps in a whole new list
 * and redraws every row.
 */
package com.zaltabex.libbasecoreui.adapter;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.databinding.ItemFeedbackTypeBinding;

import java.util.List;

public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.Holder> {

    /**
     * In each pair, first is the row text and second is the code handed to the listener. The list
     * must be non-null, because getItemCount calls size on it.
     */
    private List<Pair<String, Integer>> mList;

    public FeedbackTypeAdapter(List<Pair<String, Integer>> mList) {
        this.mList = mList;
    }

    public void resetData(List<Pair<String, Integer>> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeedbackTypeBinding typeBinding = ItemFeedbackTypeBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(typeBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.tvType.setText(mList.get(position).first);
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives the click. With no listener set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            //回调
            if (listener != null) {
                listener.onItemClick(mList.get(position).second);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        public ItemFeedbackTypeBinding binding;

        public Holder(ItemFeedbackTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //自定义一个回调接口来实现Click事件
    public interface FeedbackTypeItemListener {
        void onItemClick(int type);
    }

    private FeedbackTypeItemListener listener;

    // 提供set方法
    public void setItemListener(FeedbackTypeItemListener listener) {
        this.listener = listener;
    }
}

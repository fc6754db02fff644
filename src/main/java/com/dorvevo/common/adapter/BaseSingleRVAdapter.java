/*
 * Keeps the caller's list as the adapter's data and reads items from it by position.
 * onCreateViewHolder wraps the binding that getViewBinding inflates in a ViewBindViewHolder.
 * onBindViewHolder passes that binding, the item at the position and the position itself to
 * bindView. The click listener is only stored here, for subclasses to call.
 */
package com.dorvevo.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.common.recycler.ViewBindViewHolder;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;

import java.util.List;

/**
 * RecyclerView adapter of one item type: subclasses inflate the item binding in getViewBinding and
 * fill it in bindView.
 */
public abstract class BaseSingleRVAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<ViewBindViewHolder<B>> {

    protected Context mContext;
    protected List<T> data;
    public OnListClickListener<T> onListClickListener;

    public BaseSingleRVAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setOnListClickListener(OnListClickListener<T> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    /** Shows the items of list in place of the current ones. */
    public void refreshData(List<T> list) {
        // Clears and refills the list given to the constructor in place, so that list must be
        // mutable, and any caller holding it sees the change.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    protected abstract B getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindView(B binding, T entity, int position);

    @NonNull
    @Override
    public ViewBindViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindViewHolder<>(getViewBinding(viewType, LayoutInflater.from(mContext), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindViewHolder<B> holder, int position) {
        bindView(holder.getBindView(), data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of an exception.
        return data == null ? 0 : data.size();
    }
}

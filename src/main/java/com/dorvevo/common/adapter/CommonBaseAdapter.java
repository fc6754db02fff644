/*
 * Generic BaseAdapter that keeps its items in a List and leaves row layout and binding to
 * subclasses through getLayoutId and convert. Each mutator changes the list and then calls
 * notifyDataSetChanged so the attached view redraws. getView inflates a row only when no recycled
 * view is given, caching a CommonBaseViewHolder in the view's tag for reuse. When
 * onListClickListener is set, it attaches a click handler reporting position and item. The item
 * width and height are only stored here, for subclasses to read.
 */
package com.dorvevo.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zaltabex.libbasecoreui.listener.OnListClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    private int itemWidth;
    private int itemHeight;
    public  OnListClickListener<T> onListClickListener;

    public void setOnListClickListener(OnListClickListener<T> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    protected List<T> data;
    protected Context mContext;

    public CommonBaseAdapter(Context context, List<T> data) {
        this.data = data;
        this.mContext = context;
    }

    public CommonBaseAdapter(Context context, T[] data) {
        // Arrays.asList gives a fixed-size list, so it is copied into a resizable list for addData
        // and removeData.
        this.data = new ArrayList<>(Arrays.asList(data));
        this.mContext = context;
    }

    /**
     * data stays null until setData or upData is called; meanwhile getCount is 0 and the add and
     * remove methods only notify.
     */
    public CommonBaseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference, so later outside changes to it appear on the next
     * redraw; upData installs a copy instead.
     */
    public void setData(List<T> mListData) {
        this.data = mListData;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void addData(T t) {
        if (this.data != null) {
            this.data.add(t);
        }
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size, otherwise List.add throws IndexOutOfBoundsException.
     */
    public void addData(int postition, T t) {
        if (this.data != null) {
            this.data.add(postition, t);
        }
        notifyDataSetChanged();
    }

    /**
     * Installs a copy of the passed list, so the caller's list is left untouched.
     */
    public void upData(List<T> mListData) {
        if (mListData != null) {
            mListData = new ArrayList<>(mListData);
        }
        setData(mListData);
    }

    /**
     * Removes only the first element equal to t. If none matches, the list is unchanged but the
     * view is still notified.
     */
    public void removeData(T t) {
        if (this.data != null) {
            this.data.remove(t);
        }
        notifyDataSetChanged();
    }

    /**
     * Overload choice matters when T is Integer: removeData(3) with an int literal removes index
     * 3, not the value 3. An index outside 0..size-1 throws.
     */
    public void removeData(int position) {
        if (this.data != null) {
            this.data.remove(position);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // With null data this returns null; a non-null list throws for an out-of-range position.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts after inserts or removals above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonBaseViewHolder holder;
        // A row is inflated only when no recycled view is passed. Passing parent with attach false
        // gives correct layout params while letting the list view attach the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = new CommonBaseViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            // Recycled rows came from this adapter, so their tag holds the holder set when they
            // were first inflated.
            holder = (CommonBaseViewHolder) convertView.getTag();
        }

        if (onListClickListener != null) {
            convertView.setClickable(true);
            // A new listener is set on every call, replacing the one left from the row's previous
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from data when the click happens, not when the row was
                    // bound.
                    onListClickListener.itemClick(position, data.get(position));
                }
            });
        }

        // getCount keeps position below data.size(), so a direct get is in range here.
        convert(holder, data.get(position), position);
        return convertView;
    }

    protected abstract void convert(CommonBaseViewHolder holder, T item, int position);

    public abstract int getLayoutId();
}

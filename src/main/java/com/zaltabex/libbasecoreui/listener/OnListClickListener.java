package com.zaltabex.libbasecoreui.listener;

/** Click on the item at a list position. */
public interface OnListClickListener<T> {
    /**
     * position is the item's index in the list; data is the item there.
     */
    void itemClick(int position, T data);
}

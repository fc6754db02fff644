package com.zaltabex.lib_pictureselect.interfaces;

/**
 * Click on one item of a list: its position and the item.
 */
public interface OnListItemListener<T> {
    void onItemClick(int position, T item);
}

/*
 * Holds a typed view binding so adapters can reach its views when binding rows.
 */
package com.dorvevo.common.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindViewHolder<B : ViewBinding>(val bindView: B) :
    RecyclerView.ViewHolder(bindView.root) {

}

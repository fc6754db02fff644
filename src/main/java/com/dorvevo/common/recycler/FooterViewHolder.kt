/*
 * Wraps a view binding's root view as a RecyclerView footer holder.
 */
package com.dorvevo.common.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class FooterViewHolder(footerView: ViewBinding) : RecyclerView.ViewHolder(footerView.root)

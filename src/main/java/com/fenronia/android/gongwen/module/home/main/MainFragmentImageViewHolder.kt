/*
 * RecyclerView view holder whose item view is a single ImageView.
 */
package com.fenronia.android.gongwen.module.home.main

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class MainFragmentImageViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)

/*
 * RecyclerView adapter whose items live in an AsyncListDiffer. Lists given to submitList are
 * diffed off the main thread and the updates are dispatched to this adapter. Subclasses tune the
 * diff by overriding areItemsTheSame and areContentsTheSame.
 */
package com.vallenix.android.paging2

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagingAdapter<T, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>() {

    /**
     * Created lazily on first use; the callback forwards to this adapter's open methods, so
     * subclasses override those rather than the callback.
     */
    val differ: AsyncListDiffer<T> by lazy {
        val adapter = this
        AsyncListDiffer<T>(
            adapter,
            object : DiffUtil.ItemCallback<T>() {
                override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                    return adapter.areItemsTheSame(oldItem, newItem)
                }

                override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
                    return adapter.areContentsTheSame(oldItem, newItem)
                }

            })
    }

    fun getItem(position: Int): T? {
        // Out-of-range positions give null: with 3 items, both -1 and 3 return null.
        return if (position in 0 until differ.currentList.size) differ.currentList[position]
        else null
    }

    /**
     * By default items match only by identity, so equal but distinct objects are treated as a
     * removal plus an insertion.
     */
    open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem === newItem

    /**
     * Returning false means every matched item is reported as changed and gets rebound.
     */
    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false

    /**
     * AsyncListDiffer ignores a resubmitted identical list instance, so a list changed in place
     * must be submitted as a new list; null clears the items.
     */
    fun submitList(dataList: List<T>?) {
        differ.submitList(dataList)
    }

    override fun getItemCount(): Int {
        return if (ListUtils.isEmpty(differ.currentList)) 0 else differ.currentList.size
    }

}

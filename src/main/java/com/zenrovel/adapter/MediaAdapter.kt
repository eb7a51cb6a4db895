/*
 * Shows attached media files, each with a remove button. A removal builds a copy of currentList
 * without that entry and submits it. ListAdapter then diffs the new list with mediaFileCallback
 * and updates the rows.
 */
package com.zenrovel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.databinding.SmItemMediaBinding
import com.zenrovel.helpers.MessageHelper
import com.zenrovel.model.MediaFile
import com.zenrovel.util.Utils

class MediaAdapter : ListAdapter<MediaFile, MediaAdapter.ViewHolder>(MessageHelper.mediaFileCallback) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }

        holder.binding.btnRemove.setOnClickListener {
            // The bound position may be stale after earlier removals
            val current = holder.adapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            // currentList cannot be changed in place, so a copy is edited instead. For example,
            // with three files, removing position 1 submits a list of two.
            val list = currentList.toMutableList()
            list.removeAt(current)

            Utils.logDebug("currentlist Size : ${currentList.size}")
            Utils.logDebug("list Size : ${list.size}")
            // The diff runs in the background, and currentList reflects the shorter list only
            // after it finishes.
            submitList(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SmItemMediaBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: SmItemMediaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(file: MediaFile) {
            binding.apply {
                this.file = file
                executePendingBindings()
            }
        }
    }
}

/*
 * Lists blacklist entries. setBlackListItems replaces the list and redraws it, and tapping a row
 * passes its entity to the callback.
 */
package com.quasavel.ui.quasavel.blacklist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasavel.R
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity
import com.quasavel.databinding.ItemQuasaVelBlacklistBinding
import com.quasavel.utils.inflateBinding

class BlackListAdapter : RecyclerView.Adapter<BlackListAdapter.BlackListItemViewHolder>() {

    private val blackListItems = ArrayList<BlackListItemViewState>()
    private var onItemClicked: ((BlackListEntity) -> Unit)? = null

    fun setOnItemClicked(onItemClicked: (BlackListEntity) -> Unit) {
        this.onItemClicked = onItemClicked
    }

    fun setBlackListItems(blackListItems: List<BlackListItemViewState>) {
        // The adapter keeps its own copy, so later changes to the caller's list do not show until
        // this is called again.
        this.blackListItems.clear()
        this.blackListItems.addAll(blackListItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BlackListItemViewHolder(parent.inflateBinding(R.layout.item_call_blocker_blacklist))

    override fun onBindViewHolder(holder: BlackListItemViewHolder, position: Int) =
        holder.bind(blackListItems[position])

    override fun getItemCount() = blackListItems.size

    inner class BlackListItemViewHolder(private val binding: ItemQuasaVelBlacklistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewState: BlackListItemViewState) {
            binding.viewState = viewState
            // Applies the bindings now rather than on the next frame, so a reused row never shows
            // the previous item's text.
            binding.executePendingBindings()
            // The callback is read at tap time, so one set later still applies. With none set, a
            // tap does nothing.
            binding.root.setOnClickListener { onItemClicked?.invoke(viewState.blackListItemEntity) }
        }
    }
}

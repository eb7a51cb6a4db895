/*
 * Lists call-log entries. setCallLogsItems copies the given states and redraws every row, and each
 * row shows its state through ItemQuasaVelLogBinding.
 */
package com.quasavel.ui.quasavel.log

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasavel.R
import com.quasavel.databinding.ItemQuasaVelLogBinding
import com.quasavel.utils.inflateBinding

class CallLogAdapter : RecyclerView.Adapter<CallLogAdapter.CallLogItemViewHolder>() {

    private val callLogsItems = ArrayList<CallLogItemViewState>()

    fun setCallLogsItems(callLogsItems: List<CallLogItemViewState>) {
        this.callLogsItems.clear()
        this.callLogsItems.addAll(callLogsItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CallLogItemViewHolder(parent.inflateBinding(R.layout.item_call_blocker_log))

    override fun onBindViewHolder(holder: CallLogItemViewHolder, position: Int) =
        holder.bind(callLogsItems[position])

    override fun getItemCount() = callLogsItems.size

    /**
     * A nested rather than inner class: unlike the blacklist holder, it needs nothing from the
     * adapter, because rows have no click handling.
     */
    class CallLogItemViewHolder(private val binding: ItemQuasaVelLogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewState: CallLogItemViewState) {
            binding.viewState = viewState
            // Applying the bindings immediately keeps a reused row from showing the previous entry
            // until the next frame.
            binding.executePendingBindings()
        }
    }
}

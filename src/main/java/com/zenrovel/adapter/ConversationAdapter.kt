/*
 * Lists conversations and runs a multi-select mode for deletion. A tap normally passes the
 * conversation to the listener. A long press switches every row into selection mode, checks the
 * pressed row and adds it to deleteList. After that, taps on rows or on their check boxes add or
 * remove conversations. cbBoxDeleteVisibility, firstClick and _deleteList are shared by every bind
 * and every click handler. resetDeleteList clears the selection, leaves the mode and rebinds all
 * rows.
 */
package com.zenrovel.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.databinding.SmItemConversationBinding
import com.zenrovel.helpers.MessageHelper
import com.zenrovel.model.Conversation
import java.util.ArrayList

class ConversationAdapter :
    ListAdapter<Conversation, ConversationAdapter.ViewHolder>(MessageHelper.conversationCallback) {


    private var listener: ConversationClickListener? = null

    /**
     * This value is passed to each bind: GONE in normal mode, VISIBLE in selection mode.
     */
    var cbBoxDeleteVisibility = View.GONE
    /**
     * After a rebind, only the row at this position has its box checked.
     */
    var firstClick = RecyclerView.NO_POSITION

    private val _deleteList: ArrayList<Conversation> = arrayListOf()
    /**
     * The getter returns the same list object the adapter edits, so callers see the live
     * selection.
     */
    val deleteList: ArrayList<Conversation>
        get() = _deleteList

    private fun checkChangeDeleteList(selected: Boolean, conversation: Conversation) {
        // add does not skip duplicates, and remove takes out one entry equal to the conversation.
        if (selected) _deleteList.add(conversation) else _deleteList.remove(conversation)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetDeleteList() {
        _deleteList.clear()
        cbBoxDeleteVisibility = View.GONE
        notifyDataSetChanged()
    }


    fun setClickListener(listener: ConversationClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it, cbBoxDeleteVisibility, position)
        }

        holder.binding.boxDelete.isChecked = (firstClick == position)

        holder.itemView.setOnClickListener {
            if (cbBoxDeleteVisibility == View.VISIBLE) {
                // The change here is made in code, so the box is not pressed and its
                // checked-change listener ignores it. The list is updated only on the next line.
                holder.binding.boxDelete.isChecked = !holder.binding.boxDelete.isChecked
                val selected =
                    cbBoxDeleteVisibility == View.VISIBLE && holder.binding.boxDelete.isChecked

                checkChangeDeleteList(selected, item)
            } else {
                listener?.onMessageClick(item)
            }
        }

        holder.itemView.setOnLongClickListener {
            // Entering selection mode needs a full rebind so every row picks up the new
            // visibility. The long press is consumed, so no click follows it to toggle the row.
            cbBoxDeleteVisibility = View.VISIBLE
            // This is the position captured when the row was bound, not read again at press time.
            firstClick = position
            checkChangeDeleteList(true, item)
            notifyDataSetChanged()
            listener?.onSelection()
            return@setOnLongClickListener true
        }


        // isPressed is true only when the user touches the box itself. Changes made in code,
        // whether in a bind or by a row tap, are skipped, so each touch updates the list once.
        holder.binding.boxDelete.setOnCheckedChangeListener { compoundButton, isChecked ->
            val selected = compoundButton.isPressed && isChecked
            if (compoundButton.isPressed) {
                checkChangeDeleteList(selected, item)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SmItemConversationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: SmItemConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(conversation: Conversation, visibility: Int, pos: Int) {
            binding.apply {
                this.c = conversation
                this.pos = pos
                this.visibility = visibility
                executePendingBindings()
            }
        }
    }

    interface ConversationClickListener {
        fun onMessageClick(conversation: Conversation)
        /**
         * Called after selection mode has been entered and all rows have been rebound.
         */
        fun onSelection()
    }
}

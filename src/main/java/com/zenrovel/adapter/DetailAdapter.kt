package com.zenrovel.adapter

import android.annotation.SuppressLint
import android.provider.Telephony
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.R
import com.zenrovel.databinding.SmItemDetailInboxBinding
import com.zenrovel.databinding.SmItemDetailSentBinding
import com.zenrovel.helpers.MessageHelper
import com.zenrovel.model.Message
import com.zenrovel.util.BindingAdapters
import com.zenrovel.util.Utils
import java.util.ArrayList

/**
 * Called with true when a long press turns on selection mode.
 */
class DetailAdapter(
    val onSelection: (Boolean) -> Unit,
) : ListAdapter<Message, DetailAdapter.DetailViewHolder>(MessageHelper.messageCallback) {

    private var type_sent = 0
    private val type_inbox = 1
    private var cbDeleteVisibility = View.GONE
    private var firstClick = RecyclerView.NO_POSITION

    private var _deleteList: ArrayList<Message> = arrayListOf()
    val deleteList: ArrayList<Message>
        get() = _deleteList

    private var lastDateRow: DetailViewHolder? = null

    private fun checkChangeDeleteList(selected: Boolean, message: Message) {
        if (selected) _deleteList.add(message) else _deleteList.remove(message)
        Utils.logDebug("deleteList = ${deleteList.size}")
        Utils.logDebug("deleteList = $deleteList")
    }

    /**
     * Only folderName 2 uses the inbox layout; every other value, including unknown ones, uses the
     * sent layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).folderName) {
            Telephony.Sms.MESSAGE_TYPE_SENT -> type_inbox
            else -> type_sent
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetDeleteList() {
        // A new list is assigned rather than the old one cleared, so a list already taken from
        // deleteList keeps its entries.
        _deleteList = arrayListOf()
        cbDeleteVisibility = View.GONE
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }

        // Holders are recycled, so visibility and check state are reset on every bind.
        holder.boxDelete.visibility = cbDeleteVisibility
        holder.boxDelete.isChecked = (position == firstClick)
        // The box toggles even outside selection mode, but then selected is false and the item is
        // only removed, which does nothing if it was never added.
        holder.itemView.setOnClickListener {
            holder.boxDelete.isChecked = !holder.boxDelete.isChecked
            val selected = cbDeleteVisibility == View.VISIBLE && holder.boxDelete.isChecked
            checkChangeDeleteList(selected, item)
        }

        // The long press is consumed, so no click follows it to toggle the row.
        holder.itemView.setOnLongClickListener {
            cbDeleteVisibility = View.VISIBLE
            firstClick = position
            checkChangeDeleteList(true, item)
            notifyDataSetChanged()
            onSelection.invoke(true)
            return@setOnLongClickListener true
        }


        // isPressed ignores isChecked changes made by code, so only a user tap edits the list.
        holder.boxDelete.setOnCheckedChangeListener { compoundButton, isChecked ->
            val selected = compoundButton.isPressed && isChecked
            if (compoundButton.isPressed) {
                checkChangeDeleteList(selected, item)
            }
        }


        // The icon is shown only on the first of consecutive messages of the same type
        if (position != 0) {
            // Example: folders 2, 2, 1 give icons visible, invisible, visible.
            getItem(position - 1)?.let {
                val sameFolder = it.folderName == item.folderName
                holder.icon.visibility = if (sameFolder) View.INVISIBLE else View.VISIBLE
            }
        } else {
            holder.icon.visibility = View.VISIBLE
        }

        // The date is shown only at the end of a run of same-type messages from the same day
        if (position <= itemCount - 1) {
            when (position) {
                // The last row always shows its date and is remembered. The row remembered before
                // it hides its date when it still shows the previous message and this one continues
                // its run on the same day.
                itemCount - 1 -> {
                    holder.txtDate.visibility = View.VISIBLE
                    if (position != 0) {
                        getItem(position - 1)?.let {
                            if (sameRun(it, item) && lastDateRow?.bindingAdapterPosition == position - 1)
                                lastDateRow?.txtDate?.visibility = View.GONE
                        }
                    }
                    lastDateRow = holder
                }
                else -> {
                    getItem(position + 1)?.let {
                        holder.txtDate.visibility = if (sameRun(it, item)) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    // Same type and same day. Dates are compared as formatDate strings, so two messages match
    // whenever their formatted text is equal.
    private fun sameRun(a: Message, b: Message) =
        a.folderName == b.folderName && BindingAdapters.formatDate(a.dateSms) == BindingAdapters.formatDate(b.dateSms)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val isInbox = viewType == type_inbox
        val binding: ViewDataBinding = if (isInbox) {
            SmItemDetailInboxBinding.inflate(inflater, parent, false)
        } else {
            SmItemDetailSentBinding.inflate(inflater, parent, false)
        }
        return if (isInbox) {
            InboxViewHolder(binding as SmItemDetailInboxBinding)
        } else {
            SentViewHolder(binding as SmItemDetailSentBinding)
        }
    }


    class SentViewHolder(private val binding: SmItemDetailSentBinding) :
        DetailViewHolder(binding.root) {
        override fun bind(message: Message) {
            binding.apply {
                msg = message
                executePendingBindings()
                // Links are added after executePendingBindings so they apply to the bound text
                // instead of being replaced by it.
                Linkify.addLinks(appCompatTextView3, Linkify.ALL)
            }
        }
    }

    class InboxViewHolder(private val binding: SmItemDetailInboxBinding) :
        DetailViewHolder(binding.root) {
        override fun bind(message: Message) {
            binding.apply {
                msg = message
                executePendingBindings()
                Linkify.addLinks(appCompatTextView3, Linkify.ALL)
            }
        }
    }

    abstract class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(message: Message)
        /**
         * Both layouts must define imgIcon, txtDate and boxDelete; a missing id fails when the
         * holder is created.
         */
        val icon: ImageView = itemView.findViewById(R.id.imgIcon)
        val txtDate: AppCompatTextView = itemView.findViewById(R.id.txtDate)
        val boxDelete: AppCompatCheckBox = itemView.findViewById(R.id.boxDelete)
    }
}

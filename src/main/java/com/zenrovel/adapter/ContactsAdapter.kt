/*
 * Shows a contact list where each item takes one of two row layouts. getItemViewType maps each
 * item to a view type, onCreateViewHolder inflates the matching binding and wraps it in the
 * matching holder, and onBindViewHolder binds it through the shared ContactViewHolder type. Taps
 * reach the listener given to setClickListener only for contact rows. The listener is read when
 * the tap happens, so it can be set before or after the rows are bound.
 */
package com.zenrovel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.databinding.SmItemContactBinding
import com.zenrovel.databinding.SmItemHeaderBinding
import com.zenrovel.helpers.MessageHelper
import com.zenrovel.model.Contact

/**
 * Rows are either section headers or contacts, chosen per item by isHeader, and are diffed with
 * MessageHelper.contactCallback.
 */
class ContactsAdapter : ListAdapter<Contact, ContactsAdapter.ContactViewHolder>(MessageHelper.contactCallback) {


    private var clickListener: ContactClickListener? = null
    /**
     * onCreateViewHolder compares viewType only with type_header, so any other value gets the
     * contact layout.
     */
    private var type_header = 0
    private val type_contact = 1

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isHeader) type_header else type_contact
    }

    fun setClickListener(clickListener: ContactClickListener) {

        this.clickListener = clickListener

    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {

        val item = getItem(position)

        if (item != null) {
            holder.bind(item)

                // Header rows get a click listener too, but the isHeader check makes a tap on them
                // do nothing.
                holder.itemView.setOnClickListener() {
                    if (!item.isHeader) clickListener?.onContactClick(item)
                }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: ViewDataBinding = if (viewType == type_header) {
            SmItemHeaderBinding.inflate(inflater, parent, false)
        } else {
            SmItemContactBinding.inflate(inflater, parent, false)
        }

        // The casts match the inflation above, since both branches test viewType the same way.
        return if (viewType == type_header) HeaderViewHolder(binding as SmItemHeaderBinding)
        else PersonViewHolder(binding as SmItemContactBinding)

    }

    class PersonViewHolder(private val binding: SmItemContactBinding) : ContactViewHolder(binding.root) {
        override fun bind(contact: Contact) {
            binding.apply {
                this.contact = contact
                // adapterPosition is read once at bind time, so pos is not refreshed if the row
                // moves without being bound again.
                this.pos = adapterPosition
                // The new values are applied now rather than on the next frame, so the row is
                // measured with its content.
                executePendingBindings()
            }
        }
    }

    class HeaderViewHolder(private val binding: SmItemHeaderBinding) : ContactViewHolder(binding.root) {
        override fun bind(contact: Contact) {
            binding.apply {
                this.contact = contact
                executePendingBindings()
            }
        }
    }


    /**
     * One base type lets the adapter bind either layout with a single bind call.
     */
    abstract class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(contact: Contact)
    }

    interface ContactClickListener {
        fun onContactClick(contact: Contact)
    }
}

/*
 * Feeds MainMenuItem entries into a GridLayoutManager list built on NativeAdAdapter. The last
 * position gets its own view type, layout (ItemMainMenu2Binding) and a span of 2. Position 2 also
 * spans 2, while every other row uses ItemMainMenuBinding with span 1. Taps go to one optional
 * OnItemClickListener set through setListener.
 */
package com.zentavex.edgelightinglighting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.edgelightinglighting.activity.MainActivity
import com.zentavex.edgelightinglighting.adapters.helpers.NativeAdAdapter
import com.zentavex.edgelightinglighting.databinding.ItemMainMenu2Binding
import com.zentavex.edgelightinglighting.databinding.ItemMainMenuBinding
import com.zentavex.edgelightinglighting.model.MainMenuItem

class MainMenuAdapter(activity: MainActivity, val withAds:Boolean) : NativeAdAdapter<MainMenuItem, MainMenuAdapter.BaseHolder>(activity) {

    private var listener: OnItemClickListener? = null
    private val TYPE_NORMAL = 999
    private val TYPE_LAST = 998

    /**
     * With 6 items, position 5 returns TYPE_LAST and the others return the base class's type.
     */
    override fun getItemViewType(position : Int): Int {

        if (position == itemCount - 1) {
            return TYPE_LAST
        }

        return super.getItemViewType(position)
    }


    /**
     * NativeAdAdapter receives [1] when withAds is true and [0] otherwise.
     */
    override fun getPositions(): IntArray {
        return if (withAds) intArrayOf(1) else intArrayOf(0)
    }



    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws ClassCastException unless a GridLayoutManager is set before the adapter
        // is attached.
        val manager = recyclerView.layoutManager as GridLayoutManager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 6 items, positions 2 and 5 take 2 spans.
                return if (position == itemCount - 1 || position == 2) {
                    2
                } else {
                    1
                }
            }
        }
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseHolder, position :Int, item: MainMenuItem) {
        holder.bind(item)
        // Listener is read at click time, so one set later still gets clicks; with none set, a tap
        // does nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun onCustomCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseHolder
        // Uses the same last-position test as bind, so the binding created here matches the cast
        // bind performs.
        if (viewType == TYPE_LAST) {
            val binding = ItemMainMenu2Binding.inflate(inflater, parent, false)
            holder = ViewHolder2(binding)
        } else {
            val binding = ItemMainMenuBinding.inflate(inflater, parent, false)
            holder = ViewHolder(binding)
        }
        return holder
    }


    abstract inner class BaseHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: MainMenuItem) {
            if (itemCount - 1 == bindingAdapterPosition)
                (binding as ItemMainMenu2Binding).m = menu
            else
                (binding as ItemMainMenuBinding).m = menu
            // Applies the new m immediately rather than on the next frame.
            binding.executePendingBindings()
        }
    }


    inner class ViewHolder(private val binding: ItemMainMenuBinding) : BaseHolder(binding)

    inner class ViewHolder2(private val binding: ItemMainMenu2Binding) : BaseHolder(binding)


    interface OnItemClickListener {
        fun onItemClick(menu: MainMenuItem)
    }
}

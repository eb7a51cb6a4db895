package com.zentavex.edgelightinglighting.adapters.helpers

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.edgelightinglighting.activity.MainActivity

/**
 * A list adapter with native-ad slots: the rows at getPositions() hold an ad, the others the data
 * items in order. Subclasses build and bind the item rows.
 */
abstract class NativeAdAdapter<T, VH : RecyclerView.ViewHolder>(protected val activity: MainActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<T> = emptyList()

    abstract fun getPositions(): IntArray

    abstract fun onCustomCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, position: Int, item: T)

    fun setData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    /** Ad slots past the end of the data are left out. */
    private fun adSlots() = getPositions().filter { it <= data.size }

    override fun getItemCount() = if (data.isEmpty()) 0 else data.size + adSlots().size

    override fun getItemViewType(position: Int) = if (position in adSlots()) TYPE_AD else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_AD) AdHolder(LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        })
        else onCustomCreateViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdHolder) activity.setNativeAd(holder.container)
        else onBindViewHolder(holder as VH, position, data[position - adSlots().count { it < position }])
    }

    class AdHolder(val container: LinearLayout) : RecyclerView.ViewHolder(container)

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_AD = 1
    }
}

/*
 * Shows border choices in a RecyclerView, each drawn by Glide from an image URL or a palette
 * color, with a selected marker and a lock marker. setData replaces the list and setKeyVisible
 * turns locking on or off; both rebind every row. Each bind reads the selected model and the saved
 * color ids from ColorPresets, so a row reflects that shared state at the moment it is bound. A
 * click passes the model, its position and its lock state to the listener, then rebinds all rows
 * so the selected marker can move.
 */
package com.dordavo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordavo.databinding.ElItemBorderBinding
import com.dordavo.model.BorderColorModel
import com.dordavo.utils.ColorPalette
import com.dordavo.utils.ColorPresets

class BorderColorAdapter(private val colorClickListener: OnColorClickListener) :
    RecyclerView.Adapter<BorderColorAdapter.MyViewHolder>() {

    /**
     * Assigned only through setData, which swaps in the whole list.
     */
    private var myList: List<BorderColorModel> = listOf()
    private var isKeyVisible: Boolean = false

    override fun getItemCount(): Int {
        return myList.size
    }

    fun setData(newList: List<BorderColorModel>) {
        myList = newList
        notifyDataSetChanged()
    }

    fun setKeyVisible(isKeyVisible: Boolean) {
        this.isKeyVisible = isKeyVisible
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model = myList[position]
        val selectedModel = ColorPresets.getSelectedModel()

        val imageSelected: View = holder.binding.imageSelected
        // == calls equals on BorderColorModel, so which row counts as selected depends on how that
        // type compares.
        val value = model == selectedModel
        imageSelected.setVisibility(if (value) View.VISIBLE else View.GONE)

        val imageLocked: View = holder.binding.imageLocked
        val colorIds = ColorPresets.getSavedColorIds()

        // Ids in getSavedColorIds count as unlocked. With keys shown and a null list, every
        // item is locked.
        var isLocked = isKeyVisible && !(colorIds != null && colorIds.contains(model.id))

        imageLocked.setVisibility(if (isLocked) View.VISIBLE else View.GONE)

        // The selected item is never reported as locked to the listener, although its lock icon
        // above was already set from the earlier value.
        if (imageSelected.visibility == View.VISIBLE) {
            isLocked = false
        }

        val image: ImageView = holder.binding.imageBorder
        // When hasImageUrl is false, colorIndex must be non-null and within
        // ColorPalette.getColors(), or the !! or the index lookup throws.
        Glide.with(holder.itemView)
            .load(if (model.hasImageUrl) model.imageUrl else ColorPalette.getColors()[model.colorIndex!!])
            .into(image)

        // The click uses the isLocked and position captured during this bind; notifyDataSetChanged
        // afterwards rebinds every row so the selected markers are recomputed.
        holder.binding.root.setOnClickListener {
            colorClickListener.onColorClick(model, position, isLocked)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ElItemBorderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    // Define the listener interface
    interface OnColorClickListener {
        fun onColorClick(model: BorderColorModel, position: Int, locked: Boolean)
    }

    inner class MyViewHolder(val binding: ElItemBorderBinding) :
        RecyclerView.ViewHolder(binding.root)
}

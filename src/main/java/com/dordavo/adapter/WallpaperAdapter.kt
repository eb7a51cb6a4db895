/*
 * Lists wallpaper thumbnails in a RecyclerView, loading each thumbnail URL with Glide and
 * overlaying a lock icon on some rows. setData swaps the list and setKeyVisible turns locking on
 * or off, and each rebinds all rows. Lock state is computed on each bind from position parity and
 * the URL list in ColorPresets, and a click reports the model with that lock state to the
 * listener.
 */
package com.dordavo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordavo.databinding.ElItemImageBinding
import com.dordavo.model.WallpaperModel
import com.dordavo.utils.ColorPresets

class WallpaperAdapter(private val wallpaperClickListener: OnWallpaperClickListener) :
    RecyclerView.Adapter<WallpaperAdapter.MyViewHolder>() {

    private var myList: List<WallpaperModel> = listOf()
    private var isKeyVisible :Boolean = false

    override fun getItemCount(): Int {
        return myList.size
    }

    fun setData(newList: List<WallpaperModel>) {
        myList = newList
        notifyDataSetChanged()
    }

    fun setKeyVisible(isKeyVisible: Boolean) {
        this.isKeyVisible = isKeyVisible
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model = myList[position]

        // The thumbnail is shown from thumbnailUrl, while the unlock check below matches on
        // originalUrl.
        Glide.with(holder.itemView).load(myList[position].thumbnailUrl).into(holder.binding.image)

        val imageLocked: View = holder.binding.imageLocked
        val urlList = ColorPresets.getWallpaperUrls()
        // Only odd positions can be locked, and only while keys are shown; an originalUrl in
        // getWallpaperUrls unlocks it. Example: keys shown and a null list locks positions 1, 3 and
        // 5.
        var isLocked = isKeyVisible && position % 2 == 1 && !(urlList != null && urlList.contains(model.originalUrl))
        imageLocked.setVisibility(if (isLocked) View.VISIBLE else View.GONE)

        // Unlike the border adapter, a click triggers no rebind; myList[position] is read when the
        // click happens, using the position captured at bind.
        holder.binding.root.setOnClickListener {
            // Notify the listener when an image is clicked
            wallpaperClickListener.onWallpaperClick(myList[position], isLocked)
        }
    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ElItemImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    // Define the listener interface
    interface OnWallpaperClickListener {
        fun onWallpaperClick(model: WallpaperModel, isLocked:Boolean)
    }

    inner class MyViewHolder(val binding: ElItemImageBinding) : RecyclerView.ViewHolder(binding.root)
}

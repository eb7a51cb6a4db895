/*
 * Lists favourite ringtones in a DiffUtil-backed ListAdapter that matches rows by ringtone URL.
 * Each row shows the name and a play or pause icon chosen from curPlayingIndex. Play, favourite
 * and more clicks go to the RingtoneActionListener. setPlayingIndex changes the playing row and
 * rebinds the whole list so that the icons update.
 */
package com.evnelia.ui.favourite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.R
import com.evnelia.data.model.RingtoneModel
import com.evnelia.databinding.ItemRingtoneBinding
import com.evnelia.helper.RingtoneActionListener

class FavouriteListAdapter(
    private val ringtoneListener: RingtoneActionListener
) :
    ListAdapter<RingtoneModel, FavouriteListAdapter.RingtoneViewHolder>(Comparator()) {

    /**
     * Adapter position of the playing row, with -1 meaning none; bind compares it with
     * bindingAdapterPosition.
     */
    private var curPlayingIndex = -1
    override fun onBindViewHolder(holder: RingtoneViewHolder, position: Int) {
        val current = getItem(position)
        current?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneViewHolder {
        return RingtoneViewHolder(
            ItemRingtoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    inner class RingtoneViewHolder(
        private val binding: ItemRingtoneBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(curModel: RingtoneModel) {
            binding.apply {
                textRingtone.text = curModel.ringtoneName
                imagePlayStop.setBackgroundResource(
                    if (bindingAdapterPosition == curPlayingIndex) R.drawable.ringtone_pause else R.drawable.ringtone_play
                )
                // Position is read when the click happens, not at bind time, so it reflects moves
                // since binding.
                imagePlayStop.setOnClickListener {
                    ringtoneListener.onItemClick(
                        curModel,
                        bindingAdapterPosition
                    )
                }
                // Every row gets the same favourite drawable, and the click always reports
                // isFavourite as true.
                imageFav.setBackgroundResource(R.drawable.ring_like_empty)

                imageFav.setOnClickListener {
                    ringtoneListener.onFavouriteClick(true, curModel)
                }
                imageMore.setOnClickListener {
                    ringtoneListener.onMoreClick(curModel)
                }
            }
        }


    }

    class Comparator : DiffUtil.ItemCallback<RingtoneModel>() {
        override fun areItemsTheSame(
            oldItem: RingtoneModel,
            newItem: RingtoneModel
        ): Boolean {

            // Identity is the URL, so an item with the same URL but changed fields is treated as
            // an update, not a new row.
            return oldItem.ringtoneUrl == newItem.ringtoneUrl
        }

        override fun areContentsTheSame(
            oldItem: RingtoneModel,
            newItem: RingtoneModel
        ): Boolean {
            // Relies on RingtoneModel's equals to decide whether a row needs rebinding.
            return oldItem == newItem
        }
    }


    fun setPlayingIndex(curPlayingIndex: Int) {
        this.curPlayingIndex = curPlayingIndex
        // Rebinds every row because both the old and the new playing rows must swap icons.
        notifyDataSetChanged()
    }

}

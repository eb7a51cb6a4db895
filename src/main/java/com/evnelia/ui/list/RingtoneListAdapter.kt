/*
 * Binds ringtone rows, drawing the playing row and each item's favourite state, and forwards row
 * taps to the given listener. setPlayingIndex and setFavData store new state and redraw every row,
 * so the icons follow playback and favourite changes.
 */
package com.evnelia.ui.list

import com.evnelia.R
import com.evnelia.data.model.RingtoneModel
import com.evnelia.databinding.ItemRingtoneBinding
import com.evnelia.helper.RingtoneActionListener
import com.evnelia.ui.BaseRecyclerViewAdapter

class RingtoneListAdapter(private val ringtoneListener: RingtoneActionListener) :
    BaseRecyclerViewAdapter<ItemRingtoneBinding, RingtoneModel>(ItemRingtoneBinding::inflate) {
    /**
     * -1 means nothing is playing; each row compares its bound index with this value.
     */
    private var curPlayingIndex = -1
    private var myFavList = listOf<RingtoneModel>()
    fun setFavData(newFavList: List<RingtoneModel>) {
        myFavList = newFavList
        notifyDataSetChanged()
    }

    fun setPlayingIndex(curPlayingIndex: Int) {
        this.curPlayingIndex = curPlayingIndex
        notifyDataSetChanged()
    }

    override fun onBindItem(holder: MyViewHolder, item: RingtoneModel, index: Int) {
        with(holder.binding) {
            textRingtone.text = item.ringtoneName


            // The name and the play/stop icon report the same click, so a tap on either acts on
            // the row.
            textRingtone.setOnClickListener {
                ringtoneListener.onItemClick(item, index)


            }


            imagePlayStop.setBackgroundResource(if (index == curPlayingIndex) R.drawable.ringtone_pause else R.drawable.ringtone_play)
            layoutCategory.setBackgroundResource(if (index == curPlayingIndex) R.drawable.ringtone_playing_bg else R.color.ringtone_bg_black)
            imagePlayStop.setOnClickListener {
                ringtoneListener.onItemClick(item, index)
            }
            // Relies on RingtoneModel equality. The value is captured at bind time and passed to
            // the listener, which removes the item from favourites when it is true and adds it
            // when it is false.
            val isFav = myFavList.contains(item)
            imageFav.setBackgroundResource(if (isFav) R.drawable.ring_like_empty else R.drawable.ring_empty_heart)
            imageFav.setOnClickListener {
                ringtoneListener.onFavouriteClick(isFav, item)
            }
            imageMore.setOnClickListener {
                ringtoneListener.onMoreClick(item)

            }
        }

    }
}

package com.evnelia.helper

import com.evnelia.data.model.RingtoneModel

/**
 * Callbacks raised by ringtone list items. onFavouriteClick reports whether the row showed the
 * ringtone as a favourite.
 */
interface RingtoneActionListener {
    fun onItemClick(ringtoneModel: RingtoneModel, pos: Int)
    fun onFavouriteClick(isFavourite: Boolean, ringtoneModel: RingtoneModel)
    fun onMoreClick(ringtoneModel: RingtoneModel)
}

package com.evnelia.helper

import com.evnelia.data.model.RingtoneModel

/**
 * Callbacks raised by ringtone list items. onRingtoneSet reports whether applying a ringtone
 * worked.
 */
interface RingtoneActionListener {
    fun onItemClick(ringtoneModel: RingtoneModel, pos: Int)
    fun onRingtoneSet(success: Boolean, ringtoneModel: RingtoneModel)
    fun onDownload(ringtoneModel: RingtoneModel)
}

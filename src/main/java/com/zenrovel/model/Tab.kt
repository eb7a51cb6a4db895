/*
 * Lists the two main tabs, pairing each icon selector with the fragment it shows.
 */
package com.zenrovel.model

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.zenrovel.R
import com.zenrovel.ui.contacts.ContactsFragment
import com.zenrovel.ui.messages.MessagesFragment

/**
 * Each fragment is created once, when the enum initialises, and is then shared.
 */
enum class Tab(@DrawableRes val iconRes: Int, val fragment: Fragment) {
    MESSAGES(R.drawable.sm_tab_messages_icon_selector, MessagesFragment.newInstance()),
    CONTACTS(R.drawable.sm_tab_contacts_icon_selector, ContactsFragment.newInstance())
}

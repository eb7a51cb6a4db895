/*
 * Lists the main menu entries, each tying a navigation view id, an icon drawable, a title string
 * resource and a string key together; MainMenuAdapter binds these values into its item layouts.
 */
package com.zentavex.edgelightinglighting.model

import com.zentavex.edgelightinglighting.R

/**
 * values() and ordinal follow the declaration order below, so reordering entries changes any order
 * derived from them; each entry's key differs from every other entry's key.
 */
enum class MainMenuItem(
    val viewId: Int,
    val iconRes: Int,
    val titleRes: Int , // string resource id
    val key: String
) {
    FAKECALL(
        viewId = R.id.nav_fakecall,
        iconRes = R.drawable.ic_cl_card_fake_call,
        titleRes = R.string.fake_call,
        key = "home_fakecall"
    ),
    RINGTONE(
        viewId = R.id.nav_ringtone,
        iconRes = R.drawable.ic_cl_whatsapp_ringtones,
        titleRes = R.string.ringtones,
        key = "home_ringtones",
    ),
    EDGE_LIGHTING(
        viewId = R.id.nav_edge_lighting,
        iconRes = R.drawable.ic_el_edge_lighting,
        titleRes = R.string.edge_lighting,
        key = "home_edge_lighting",
    ),
    CALL_SCREEN(
        viewId = R.id.nav_call_screen,
        iconRes = R.drawable.ic_cl_call_screen,
        titleRes = R.string.call_screen,
        key = "home_call_screen",
    ),
    MESSAGES(
        viewId = R.id.nav_sms,
        iconRes = R.drawable.ic_el_message_to_virtual_number,
        titleRes = R.string.message,
        key = "home_messages",
    ),
    CALL_BLOCKER(
        viewId = R.id.nav_call_blocker,
        iconRes = R.drawable.ic_cl_call_blocker,
        titleRes = R.string.call_blocker,
        key = "home_call_blocker"
    ),
    /**
     * This entry's viewId is R.id.nav_chanim, so a lookup by that view id returns CHANIM.
     */
    CHANIM(
        viewId = R.id.nav_chanim,
        iconRes = R.drawable.ic_el_charging_animation,
        titleRes = R.string.chanim,
        key = "home_charge_anim"
    )
}

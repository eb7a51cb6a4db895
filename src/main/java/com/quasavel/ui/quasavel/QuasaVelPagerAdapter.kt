/*
 * Supplies the two tab fragments and their titles to a FragmentPagerAdapter, creating page
 * fragments on demand. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is
 * resumed and the other stays started.
 */
package com.quasavel.ui.quasavel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quasavel.R
import com.quasavel.ui.quasavel.blacklist.BlackListFragment
import com.quasavel.ui.quasavel.log.CallLogFragment

/**
 * Page 0 is the blacklist, page 1 the log of blocked calls.
 */
class QuasaVelPagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    /**
     * Any position other than 0 yields the call-log fragment; getPageTitle follows the same rule.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) BlackListFragment.newInstance() else CallLogFragment.create()

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.cb_tab_blacklist else R.string.cb_tab_call_log)
}

/*
 * Builds the tab strip over the ViewPager2 once the view exists, titling each tab from its page
 * position.
 */
package com.calmezo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calmezo.R
import com.calmezo.adapter.FakePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Start of the graph: the man, woman and add-caller pages under their tabs.
 */
class FakeMainFragment : Fragment(R.layout.fragment_fake_main) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.fake_view_pager)
        pager.adapter = FakePagerAdapter(this)
        val titles = intArrayOf(R.string.fake_tab_man, R.string.fake_tab_woman, R.string.fake_tab_add)
        // attach() must follow setting the adapter, as TabLayoutMediator throws
        // IllegalStateException when the pager has none; position indexes titles, so a fourth page
        // would throw ArrayIndexOutOfBoundsException.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.fake_tab_layout), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}

package com.zenrovel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenrovel.model.Tab

class SectionAdapter(private val fa: FragmentActivity) : FragmentStateAdapter(fa) {


    private val sections = Tab.values()


    override fun createFragment(position: Int): Fragment {
        // Page order follows Tab.values(), so reordering Tab reorders the pages.
        // A new instance of the tab's fragment class, so a reopened screen gets its own view model.
        return sections[position].fragment.javaClass.getDeclaredConstructor().newInstance()
    }

    fun getCurrentFragment(pager: ViewPager2): Fragment? {
        // FragmentStateAdapter tags each page's fragment "f" + its item id, the position here.
        return fa.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")
    }

    override fun getItemCount(): Int {
        return sections.size
    }



}

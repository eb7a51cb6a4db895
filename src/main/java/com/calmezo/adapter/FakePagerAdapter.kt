/*
 * Gives a ViewPager2 inside the host fragment three pages: a man page at position 0, a woman page
 * at 1 and an add-caller page at 2. Any other position falls back to the man page.
 */
package com.calmezo.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmezo.fragment.FakeAddCallerFragment
import com.calmezo.fragment.FakeManFragment
import com.calmezo.fragment.FakeWomanFragment

class FakePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * With the count fixed at three, the pager only asks for positions 0 to 2.
     */
    override fun getItemCount(): Int = 3
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FakeManFragment()
            1 -> FakeWomanFragment()
            2 -> FakeAddCallerFragment()
            else -> FakeManFragment()
        }
    }
}

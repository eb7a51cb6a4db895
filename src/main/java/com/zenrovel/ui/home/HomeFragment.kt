/*
 * Hosts a tabbed ViewPager2 whose pages come from SectionAdapter, with a TabLayout that shows one
 * icon per Tab entry. Back presses go to whichever page fragment is current. Each page change
 * either asks the host SmsActivity to show its interstitial or sets the flag again so the next
 * change does.
 */
package com.zenrovel.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrovel.SmsActivity
import com.zenrovel.adapter.SectionAdapter
import com.zenrovel.databinding.SmFragmentHomeBinding
import com.zenrovel.helpers.BackPressHandler
import com.zenrovel.model.Tab

class HomeFragment : Fragment(), BackPressHandler {

    private var _binding: SmFragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var sectionAdapter: SectionAdapter? = null

    override fun onBackPressed(): Boolean {
        // Returns false, meaning not handled, when no adapter is set or the current page does not
        // handle back presses itself.
        val fragment = sectionAdapter?.getCurrentFragment(binding.pager)
        return if (fragment is BackPressHandler) fragment.onBackPressed() else false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNew.setOnClickListener {
            // Switches the pager straight to position 1.
            binding.pager.currentItem = 1
        }
        activity?.let { activity ->
            sectionAdapter = SectionAdapter(activity).also {
                binding.pager.adapter = it
            }
            binding.pager.isSaveEnabled = true
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                val section = Tab.values()[position]
                tab.setIcon(
                    ContextCompat.getDrawable(
                        activity,
                        section.iconRes
                    )
                )
            }.attach()
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The host must be SmsActivity or the cast throws; when the flag is off, this
                // selection shows nothing and only sets the flag so the next selection does.
                if (SmsActivity.showInters) {
                    (activity as SmsActivity).showInters()
                } else
                    SmsActivity.showInters = true
            }
        })
    }
}

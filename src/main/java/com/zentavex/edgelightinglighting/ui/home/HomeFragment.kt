/*
 * Shows the main menu as a list of every MainMenuItem and sends the user to the chosen screen.
 * Each tap first opens a rate dialog, and that dialog's result decides whether an interstitial ad
 * runs before the redirect. On each resume the fragment watches the activity-shared
 * tutorial-closed signal and rebuilds the menu adapter when it turns true.
 */
package com.zentavex.edgelightinglighting.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.activity.MainActivity
import com.zentavex.edgelightinglighting.adapters.MainMenuAdapter
import com.zentavex.edgelightinglighting.databinding.FragmentHomeEdgeBinding
import com.zentavex.edgelightinglighting.model.MainMenuItem
import com.zentavex.edgelightinglighting.viewmodel.SharedViewModel
import com.rate.RateDialog
import com.rate.callbacks.RateListener

class HomeFragment : Fragment(), MainMenuAdapter.OnItemClickListener {

    private var _binding: FragmentHomeEdgeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var adapter : MainMenuAdapter? = null
    /**
     * Obtained in onResume from the activity's store, so it is the same instance other fragments
     * of MainActivity share.
     */
    private var sharedViewModel: SharedViewModel? = null


    /**
     * Navigates through the activity by the item's viewId, then logs an analytics event named by
     * the item's key.
     */
    private fun redirect(menu: MainMenuItem){
        (activity as MainActivity).redirect(menu.viewId, false)
        Firebase.analytics.logEvent(menu.key, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHomeEdgeBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onItemClick(menu: MainMenuItem) {

        activity?.let {
            // The redirect happens only inside this dialog's result callback, so a tap leads
            // nowhere until the dialog reports a result.
            RateDialog().apply {

                // setting callback to get notified about the dialog result
                setRateListener(object : RateListener {
                    override fun onRateResult(rate: Float, shouldJustClose: Boolean) {
                        // Example: a regular item with a result that is not just-close shows the
                        // interstitial and redirects in its callback; the premium item, or any
                        // just-close result, redirects at once with no ad.
                        if (!shouldJustClose && menu.viewId != R.id.action_premiumFragment)
                            (activity as MainActivity).showIntersAd({
                                redirect(menu)
                            })
                        else
                            redirect(menu)
                    }
                })
            }.show(it, "home_click", 4, 4)
        }


    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.let {  activity ->
            sharedViewModel = ViewModelProvider(activity).get(SharedViewModel::class.java)
            sharedViewModel?.let {  viewmodel ->
                // Tied to the view and replaced on each resume, so observers neither pile up nor
                // outlive the view.
                viewmodel.isTutorClosed?.removeObservers(viewLifecycleOwner)
                viewmodel.isTutorClosed?.observe(viewLifecycleOwner){ observed ->
                    if(observed)
                        // Only true rebuilds the menu; false leaves the current adapter in place.
                        reload(true)
                }
            }
        }
    }

    fun reload(isClosed: Boolean){
       val mainActivity = activity as MainActivity
       // A new adapter is built and attached on every call rather than updating the old one,
       // filled with all MainMenuItem values in declaration order.
       val menuAdapter = MainMenuAdapter(mainActivity, isClosed)
       menuAdapter.setData(MainMenuItem.values().toList())
       binding.rvMainMenu.adapter = menuAdapter
       // Taps on menu rows come back to onItemClick through this listener.
       menuAdapter.setListener(this)
       adapter = menuAdapter
    }
}

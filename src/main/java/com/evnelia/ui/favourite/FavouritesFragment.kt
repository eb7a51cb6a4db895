/*
 * Favourites screen built on BaseListFragment. It observes favViewModel.allData, feeds the list
 * into FavouriteListAdapter, and routes row actions: play goes to playerManager, favourite deletes
 * by URL, and more goes to onMoreClicked. Playback callbacks pass the playing index to the
 * adapter. An empty list swaps the list for a no-favourites layout with a link back.
 */
package com.evnelia.ui.favourite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.evnelia.data.model.RingtoneModel
import com.evnelia.helper.RingtoneActionListener
import com.evnelia.ui.BaseListFragment
import com.evnelia.utils.hide
import com.evnelia.utils.show

class FavouritesFragment : BaseListFragment() {
    /**
     * Set in onViewCreated, so onStartPlay or onFinishPlay must not arrive before that.
     */
    private lateinit var listAdapter: FavouriteListAdapter

    override fun onFinishPlay() {
        listAdapter.setPlayingIndex(-1)
    }

    override fun onStartPlay(curPlayingIndex: Int) {
        listAdapter.setPlayingIndex(curPlayingIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = FavouriteListAdapter(ringtoneListener = object : RingtoneActionListener {
            override fun onItemClick(model: RingtoneModel, pos: Int) {
                playerManager.play(model, pos)
            }

            override fun onFavouriteClick(isFavourite: Boolean, model: RingtoneModel) {
                // The isFavourite flag is ignored; any favourite click deletes the entry matching
                // this URL.
                favViewModel.deleteRingtone(model.ringtoneUrl)
            }

            override fun onMoreClick(model: RingtoneModel) {
                onMoreClicked(model = model)
            }

        })
        binding.recyclerView.adapter = listAdapter
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed.
        favViewModel.allData.observe(viewLifecycleOwner) {
            it?.let {
                listAdapter.submitList(it)
                binding.progressBar.hide()
                // On an empty list the recycler is hidden and the empty-state views are shown.
                if (it.isEmpty()) {
                    binding.recyclerView.hide()
                    binding.layoutNoFav.show()
                    binding.textGoToRingtones.show()
                }
            }
        }
        binding.textGoToRingtones.setOnClickListener {
            // Goes back to the previous destination in the navigation graph.
            findNavController().navigateUp()
        }
    }
}

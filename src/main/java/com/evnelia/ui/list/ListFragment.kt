/*
 * Shows the ringtones of one category named in the navigation arguments, with a search box that
 * filters them by name. The view model's state flow drives the progress bar. On success it stores
 * the full list in curList and pushes it to the adapter, and each later edit of the search text
 * re-filters curList. Player callbacks mark the playing row in the adapter. Row clicks go to the
 * player, the favourites view model or the more-options handler, and observed favourites set each
 * row's heart icon.
 */
package com.evnelia.ui.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.evnelia.RingtoneActivity
import com.evnelia.data.model.RingtoneModel
import com.evnelia.helper.RingtoneActionListener
import com.evnelia.helper.UiState
import com.evnelia.ui.BaseListFragment
import com.evnelia.utils.hide
import com.evnelia.utils.logMessage
import com.evnelia.utils.show

class ListFragment : BaseListFragment() {
    private val args: ListFragmentArgs by navArgs()
    /**
     * Together with curPlayingIndex, this lets a tap on the row already playing skip the ad path;
     * onFinishPlay clears it.
     */
    private var isPlayingNow = false
    private var curPlayingIndex = -1
    /**
     * Holds the full unfiltered list from the last successful load; updateData reads it but never
     * changes it.
     */
    internal var curList = listOf<RingtoneModel>()
    private lateinit var listAdapter: RingtoneListAdapter
    private val listViewModel: ListViewModel by viewModels()

    private fun configSearch() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null)
                    updateData(s.toString())

            }

        })
    }

    /**
     * Keeps every item of curList whose name contains search, ignoring case, in the original
     * order; for example "rock" matches "Soft Rock", and an empty search keeps all items.
     */
    internal fun updateData(search: String) {
        val newList = mutableListOf<RingtoneModel>()
        curList.forEach {
            if (it.ringtoneName.lowercase().contains(search.lowercase())) {
                newList.add(it)
            }
        }
        listAdapter.setData(newList)
    }

    override fun onFinishPlay() {
        isPlayingNow = false
        // -1 matches no adapter index, so every row is redrawn in its idle state.
        listAdapter.setPlayingIndex(-1)
    }

    override fun onStartPlay(curPlayingIndex: Int) {
        this.curPlayingIndex = curPlayingIndex
        isPlayingNow = true
        listAdapter.setPlayingIndex(curPlayingIndex)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (activity as RingtoneActivity).supportActionBar
        actionBar?.title = args.categoryName
        // Built before the flow collection and the favourites observer start, because both call
        // into listAdapter, a lateinit that would throw if still unset.
        listAdapter =
            RingtoneListAdapter(object : RingtoneActionListener {
                override fun onItemClick(item: RingtoneModel, index: Int) {
                    // Tapping the ringtone that is already playing toggles it directly; others play after an ad
                    if (isPlayingNow && curPlayingIndex == index) {
                        playerManager.play(item, index)
                    } else {
                        (activity as RingtoneActivity?)?.showAdsWithFreq {
                            playerManager.play(item, index)
                        }
                    }
                }

                override fun onFavouriteClick(isFav: Boolean, item: RingtoneModel) {
                    if (isFav) {
                        favViewModel.deleteRingtone(item.ringtoneUrl)
                    } else {
                        favViewModel.insertData(item)
                    }
                }

                override fun onMoreClick(item: RingtoneModel) {
                    onMoreClicked(item)
                }

            })

        binding.recyclerView.adapter = listAdapter
        // Only starts the request; its results arrive through ringtoneList below.
        listViewModel.getAllRingtonesByCategory(args.categoryKey)
        lifecycleScope.launchWhenStarted {
            listViewModel.ringtoneList.collect {
                when (it) {

                    is UiState.Empty -> {
                        binding.progressBar.show()
                    }
                    is UiState.RingtoneSuccess -> {
                        binding.progressBar.hide()
                        binding.editText.show()
                        // Replacing curList and then filtering with an empty string shows the
                        // whole new list, whatever text is already in the search box.
                        curList = it.ringtones
                        updateData("")
                    }
                    is UiState.Error -> {
                        binding.progressBar.hide()
                        logMessage("error:${it.errorMessage}", true)
                    }
                    else -> {

                    }
                }

            }


        }
        // Tied to the view lifecycle, so the observer stops with the view; each change redraws the
        // rows with updated heart icons.
        favViewModel.allData.observe(viewLifecycleOwner) { myList ->
            if (myList != null) {
                listAdapter.setFavData(myList)
            }
        }
        configSearch()


    }

}

/*
 * Shows the category list with a live search box. While the fragment is started it collects
 * HomeViewModel's categoryList. On success it copies the categories into curList, moves configured
 * keyword categories to the front, then shows the whole list through updateData(""). Each search
 * edit refilters curList into the adapter. Row taps and the favourites tap first go through the
 * activity's showAdsWithFreq, and navigation runs inside its callback.
 */
package com.evnelia.ui.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnelia.R
import com.evnelia.RingtoneActivity
import com.evnelia.data.model.CategoryModel
import com.evnelia.databinding.RingtoneFragmentHomeBinding
import com.evnelia.helper.UiState
import com.evnelia.utils.hide
import com.evnelia.utils.logMessage
import com.evnelia.utils.runIfDestination
import com.evnelia.utils.show
import java.util.Locale

class HomeFragment : Fragment(R.layout.ringtone_fragment_home) {

    private val binding by viewBinding(RingtoneFragmentHomeBinding::bind)
    private val homeViewModel: HomeViewModel by viewModels()
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Holds the full, boosted list from the last success; updateData only reads it, so filtering
     * never drops rows for later searches.
     */
    var curList = ArrayList<CategoryModel>()

    /** Moves the configured categories to the top of the list.
     * */
    internal fun boostSomeCategories() {
        val configAds = (activity as? RingtoneActivity)?.configure
        // Keywords are handled in order and each match is reinserted at index 0, so later keywords
        // end up above earlier ones. For example, keywords [a, b] on [x, a, b] give [a, x, b] and
        // then [b, a, x]. Keywords with no matching key change nothing, and a missing activity or
        // configure leaves the list as it is.
        configAds?.getKeywords()?.forEach { key ->
            for (category in curList) {
                if (key == category.key) {
                    curList.remove(category)
                    curList.add(0, category)
                    // The list was just changed inside its own for loop, so iteration must stop
                    // here or the iterator would throw ConcurrentModificationException.
                    break
                }
            }
        }
    }

    private fun configSearch() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit refilters from curList, so deleting characters brings hidden rows back.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    updateData(s.toString())
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryAdapter = CategoryAdapter { categoryName, categoryKey ->
            (activity as? RingtoneActivity)?.showAdsWithFreq {
                navigateToListFragment(categoryName, categoryKey)
            }
        }

        binding.layoutRecyclerView.recyclerView.run {
            setHasFixedSize(true)
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Collection is suspended while the fragment is below STARTED and resumes on return. The
        // initial Loading state falls to the else branch and does nothing.
        lifecycleScope.launchWhenStarted {
            homeViewModel.categoryList.collect {
                when (it) {
                    is UiState.Empty -> {
                        binding.layoutRecyclerView.progressBar.show()
                    }
                    is UiState.CategorySuccess -> {
                        binding.layoutRecyclerView.progressBar.hide()
                        // The search box is hidden when the server returned no categories.
                        binding.editText.visibility =
                            if (it.categories.isNotEmpty()) View.VISIBLE else View.GONE
                        // The copy keeps boostSomeCategories from reordering the list held in the
                        // state object.
                        curList = ArrayList(it.categories)
                        boostSomeCategories()
                        // An empty search shows every category, so text already typed in the box
                        // is not reapplied to the new list.
                        updateData("")
                    }
                    is UiState.Error -> {
                        binding.layoutRecyclerView.progressBar.hide()
                        logMessage("error:" + it.errorMessage, true)
                    }
                    else -> {
                        //DO Nothing
                    }
                }
            }
        }

        binding.textFavourites.setOnClickListener {
            (activity as? RingtoneActivity)?.showAdsWithFreq {
                navigateToFavFragment()
            }
        }
        configSearch()
    }

    private fun navigateToFavFragment() {
        runIfDestination(R.id.homeFragment) {
            findNavController().navigate(R.id.action_homeFragment_to_favouritesFragment)
        }
    }

    private fun navigateToListFragment(categoryName: String, key: String) {
        runIfDestination(R.id.homeFragment) {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToListFragment(
                    categoryName,
                    key
                )
            )
        }
    }

    /**
     * A fresh list is built on each call. For example, "pop" keeps a category named "K-Pop", and
     * "" keeps all of them, since every string contains the empty string.
     */
    internal fun updateData(search: String) {
        val newList = ArrayList<CategoryModel>()
        // The same name_map key as CategoryAdapter's, so the search reads the name each row shows.
        val locale = Locale.getDefault().toString().subSequence(0, 2)
        curList.forEach {
            // Case-insensitive substring match on the localized name when there is one, else the
            // base name.
            if ((it.name_map[locale] ?: it.name).lowercase().contains(search.lowercase())) {
                newList.add(it)
            }
        }
        categoryAdapter.setData(newList)
    }

    override fun onResume() {
        super.onResume()
        configSearch()
    }
}

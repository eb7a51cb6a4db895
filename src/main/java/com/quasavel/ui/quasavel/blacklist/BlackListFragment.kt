/*
 * Shows the blacklist screen. onCreateView inflates the binding and wires item clicks, and
 * onViewCreated attaches the adapter and observes the view model. Each emitted view state is bound
 * to the layout and its item list is pushed into the adapter. Tapping an item opens a delete
 * dialog for that entry's id.
 */
package com.quasavel.ui.quasavel.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity
import com.quasavel.databinding.FragmentQuasaVelBlacklistBinding
import com.quasavel.ui.BaseFragment
import com.quasavel.ui.quasavel.blacklist.delete.BlackListItemDeleteDialog


class BlackListFragment : BaseFragment<BlackListViewModel>() {

    private lateinit var binding: FragmentQuasaVelBlacklistBinding
    /**
     * Created with the fragment, so the same adapter is reattached whenever the view is recreated.
     */
    private val blackListAdapter: BlackListAdapter = BlackListAdapter()

    override fun getViewModelClass() = BlackListViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuasaVelBlacklistBinding.inflate(inflater, container, false)
        blackListAdapter.setOnItemClicked(::showDeleteDialog)
        return binding.root
    }

    companion object {
        fun newInstance() = BlackListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewBlackList.adapter = blackListAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            binding.viewState = it
            // Applies the new state now instead of at the next frame.
            binding.executePendingBindings()
            blackListAdapter.setBlackListItems(it.blackListViewStateList)
        }
    }

    private fun showDeleteDialog(blackItem: BlackListEntity) {
        // When the fragment is detached there is no activity, and no dialog is shown.
        activity?.let {
            BlackListItemDeleteDialog
                    .create(blackItem.blackListId)
                    .show(it.supportFragmentManager, "")
        }
    }
}

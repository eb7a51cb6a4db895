/*
 * Shows the call log list. The fragment inflates its binding and attaches one adapter. Once the
 * activity exists, it observes the view model's state. Each emission binds the state to the
 * layout, which includes the empty-view visibility, and hands the item list to the adapter.
 */
package com.quasavel.ui.quasavel.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quasavel.databinding.FragmentQuasaVelLogsBinding
import com.quasavel.ui.BaseFragment

class CallLogFragment : BaseFragment<CallLogViewModel>() {

    /**
     * Created once with the fragment, so it is reused if the view is recreated.
     */
    private val callLogsAdapter = CallLogAdapter()

    private lateinit var binding: FragmentQuasaVelLogsBinding

    override fun getViewModelClass(): Class<CallLogViewModel> {
        return CallLogViewModel::class.java
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuasaVelLogsBinding.inflate(inflater, container, false)
        binding.recyclerViewCallLogs.adapter = callLogsAdapter
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            binding.viewState = it
            // Applies the binding now instead of on the next frame, so the layout updates together
            // with the adapter.
            binding.executePendingBindings()
            callLogsAdapter.setCallLogsItems(it.callLogsViewState)
        }
    }

    companion object Factory {

        fun create(): CallLogFragment {
            return CallLogFragment()
        }
    }
}

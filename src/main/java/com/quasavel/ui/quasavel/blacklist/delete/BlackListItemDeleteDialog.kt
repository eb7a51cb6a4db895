/*
 * A confirmation dialog for deleting one black-list entry. The create factory stores the entry id
 * in the fragment arguments. The delete button reads that id back, passes it to the view model and
 * closes the dialog. The cancel button only closes it.
 */
package com.quasavel.ui.quasavel.blacklist.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.quasavel.databinding.DialogBlackListItemDeleteBinding
import com.quasavel.ui.BaseDialog

class BlackListItemDeleteDialog : BaseDialog<BlackListItemDeleteViewModel>() {

    private lateinit var binding: DialogBlackListItemDeleteBinding

    private fun onDeleteClicked() {
        // Reads the id that create stored. If the arguments or the key are missing, -1 is passed
        // on.
        viewModel.deleteFromBlackList(arguments?.getInt(KEY_BLACK_LIST_ID, -1) ?: -1)
        dismiss()
    }

    override fun getViewModelClass(): Class<BlackListItemDeleteViewModel> {
        return BlackListItemDeleteViewModel::class.java
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBlackListItemDeleteBinding.inflate(inflater, container, false)
        binding.buttonDelete.setOnClickListener { onDeleteClicked() }
        binding.buttonCancel.setOnClickListener { dismiss() }

        return binding.root
    }

    companion object Factory {

        private const val KEY_BLACK_LIST_ID = "KEY_BLACK_LIST_ID"

        /**
         * Storing the id in arguments, not a field, lets it survive fragment recreation.
         */
        fun create(id: Int): AppCompatDialogFragment {
            val blackListItemDeleteDialog = BlackListItemDeleteDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_BLACK_LIST_ID, id)
            blackListItemDeleteDialog.arguments = bundle
            return blackListItemDeleteDialog
        }
    }
}

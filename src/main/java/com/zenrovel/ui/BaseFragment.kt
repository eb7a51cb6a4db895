/*
 * Gives message list fragments a shared options menu with delete and copy actions, which
 * subclasses supply. Copy runs at once, while delete first opens a confirmation dialog. The
 * fragment registers itself as the dialog's listener once its view exists, and a confirmed delete
 * comes back through onDelete to deleteSelected.
 */
package com.zenrovel.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.zenrovel.R
import com.zenrovel.SmsActivity
import com.zenrovel.ui.alert.DeleteDialog

abstract class BaseFragment : Fragment(), DeleteDialog.DeleteListener {
    /**
     * One dialog instance is kept per fragment, so every delete press reuses it.
     */
    private val deleteDialog: DeleteDialog = DeleteDialog()

    /* PROPERTY */
    protected val mainActivity: SmsActivity? get() = activity as SmsActivity?

    /* FUNCTION */
    protected abstract fun copySelected()
    protected abstract fun deleteSelected()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.sm_menu, menu)
    }

    override fun onDelete() {
        deleteSelected()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            activity?.supportFragmentManager?.let {
                deleteDialog.show(it, deleteDialog.tag)
            }
        } else if (item.itemId == R.id.action_copy) {
            copySelected()
        }
        // Fragment's default returns false, so the event can still reach other handlers after the
        // delete or copy action starts.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deleteDialog.deleteListener = this
    }
}

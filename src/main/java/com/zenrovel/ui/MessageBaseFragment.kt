/*
 * Loads messages for a subclass through a cursor loader once the app is the default SMS app and
 * has its permissions, and passes search text on to the subclass. When the view is created it asks
 * to become the default SMS app. A granted role leads to a permission check, and granted
 * permissions start loader 123 with the query that the subclass's CursorModel describes. Open
 * result cursors go to the subclass's onLoadFinished, and each resume restarts the same loader
 * while the app holds the role, so lists refresh after returning. A denied permission closes the
 * hosting activity.
 */
package com.zenrovel.ui

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zenrovel.MessageViewModel
import com.zenrovel.R
import com.zenrovel.model.CursorModel
import com.zenrovel.util.DefaultSmsHelper

abstract class MessageBaseFragment : BaseFragment(), LoaderManager.LoaderCallbacks<Cursor>
    , SearchView.OnQueryTextListener {
    /**
     * Registered in onCreate; its result hides the set-as-default button on RESULT_OK and shows it
     * otherwise.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private var btnSetAs: CardView? = null
    private var cardSearch: CardView? = null
    private var mSearch: SearchView? = null

    protected val messageViewModel: MessageViewModel by viewModels()

    abstract fun getCursorModel(): CursorModel

    private fun checkReadSMSPermissions() {
        // Load the messages once the permissions are granted, otherwise close the activity
        DefaultSmsHelper.requestContactsAndSmsPermissions(activity) {
            if (it) {
                // Id 123 is also used by onResume's restartLoader, so both calls refer to the same
                // loader; initLoader reuses an existing loader with that id rather than querying
                // again.
                LoaderManager.getInstance(this).initLoader(123, null, this)
            } else {
                Log.e("XXXXXXXXX", "finish")
                activity?.finish()
            }
        }
    }

    /**
     * Navigates only when the current destination defines the action and the action leads
     * somewhere else, so a repeated tap that would open the same destination again is logged and
     * ignored; an action unknown to the current destination does nothing.
     */
    protected fun navigate(direction: NavDirections) {
        findNavController().let { nav ->
            val action = nav.currentDestination?.getAction(direction.actionId)
            if (action != null) {
                if (action.destinationId != nav.currentDestination!!.id) {
                    nav.navigate(direction)
                } else {
                    Log.e("XXXXX", "already navigated")
                }
            }
        }
    }

    abstract fun onSearchTextChange(text: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    btnSetAs?.visibility = View.GONE
                } else {
                    btnSetAs?.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Builds the query from the subclass's CursorModel each time a loader is created, so a restart
     * picks up whatever that model returns at that moment.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val cursorModel = getCursorModel()
        return CursorLoader(
            requireActivity(), cursorModel.contentUri,
            cursorModel.projection, cursorModel.selection,
            cursorModel.selectionArgs, cursorModel.sortOrder
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // A null or closed cursor is dropped, so subclasses keep whatever they last displayed. An
        // empty one is passed on, so they show that nothing is left.
        data?.let {
            if (!it.isClosed) {
                // Only open cursors are passed on
                onLoadFinished(it)
            }
        }
    }

    /**
     * Receives only open cursors, empty ones included.
     */
    abstract fun onLoadFinished(data: Cursor)

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // No Implementation
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) {
            onSearchTextChange(newText)
        }
        // Returning false leaves the SearchView's default handling in place; null text is ignored
        // rather than passed on.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // Show the set-as-default button only while this app isn't the default SMS app
        if (DefaultSmsHelper.isDefaultSmsApp(activity)) {
            btnSetAs?.visibility = View.GONE
            LoaderManager.getInstance(this).restartLoader(123, null, this)
        } else {
            btnSetAs?.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val smsRoleManagerResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { activityResult ->
                // Once the app became the default SMS app, check the permissions
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    checkReadSMSPermissions()
                }
            }

        // Both this trailing callback and the launcher's RESULT_OK lead to
        // checkReadSMSPermissions.
        DefaultSmsHelper.requestDefaultSms(activity, smsRoleManagerResultLauncher) {
            checkReadSMSPermissions()
        }

        btnSetAs = view.findViewById(R.id.btnSetAs)
        mSearch = view.findViewById(R.id.mSearch)
        cardSearch = view.findViewById(R.id.cardSearch)

        mSearch?.setOnQueryTextListener(this)
        btnSetAs?.setOnClickListener {
            DefaultSmsHelper.launchDefaultSmsRequest(activity, smsRoleManagerResultLauncher)
        }
        cardSearch?.setOnClickListener {
            // Expanding the SearchView lets a tap anywhere on the card open the search field.
            mSearch?.isIconified = false
        }
    }
}

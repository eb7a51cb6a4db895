/*
 * Base fragment for ringtone lists that uses a fixed recycler layout and owns a RingtonePlayer.
 * The player is created in onViewCreated with this fragment as its listener and stopped in
 * onDestroyView. Player callbacks are forwarded to the abstract onStartPlay and onFinishPlay, so
 * subclasses only react to playback state. onMoreClicked opens a bottom sheet whose actions either
 * call into the hosting RingtoneActivity or download the ringtone and share it.
 */
package com.evnelia.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnelia.R
import com.evnelia.RingtoneActivity
import com.evnelia.data.model.RingtoneModel
import com.evnelia.data.room.FavouritesViewModel
import com.evnelia.databinding.RingtoneLayoutRecyclerViewBinding
import com.evnelia.ui.bottom.RingtoneBottomSheetFragment
import com.evnelia.ui.permission.PrivacyDialog
import com.evnelia.utils.FileDownloader
import com.evnelia.utils.RingtonePlayer
import com.utils.ShareUtils

abstract class BaseListFragment : Fragment(R.layout.ringtone_layout_recycler_view), RingtonePlayer.OnPlayerListener {
    val binding : RingtoneLayoutRecyclerViewBinding by viewBinding(RingtoneLayoutRecyclerViewBinding::bind)
    val favViewModel : FavouritesViewModel by viewModels()
    /**
     * Only assigned in onViewCreated, so any use before the view exists, onDestroyView included,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var playerManager : RingtonePlayer

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback when the view goes away, because a fresh player is built each time the
        // view is recreated.
        playerManager.stop()
    }

    override fun onPlayingFinished() {
        onFinishPlay()
    }

    override fun onStartPlaying(pos: Int) {
        onStartPlay(pos)
   }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing this as the listener is what routes onStartPlaying and onPlayingFinished back
        // through this class.
        playerManager = RingtonePlayer(requireContext(), this)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    abstract fun onStartPlay(pos: Int)
    abstract fun onFinishPlay()

    fun onMoreClicked(model: RingtoneModel) {
        // If the fragment is detached, activity is null and no sheet is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val fragment = RingtoneBottomSheetFragment.newInstance(object : RingtoneBottomSheetFragment.BottomSheetListener {
                override fun onSetAs(which: Int) {
                    (activity as RingtoneActivity?)?.checkSettingsPermission(which, model)
                }

                override fun onSetAsContact() {
                    PrivacyDialog.start(activity, object : PrivacyDialog.DismissListener {
                        override fun onDismissed(isAgreed: Boolean) {
                            // Contact permissions are requested only after the user agrees in the
                            // privacy dialog.
                            if (isAgreed) {
                                (activity as RingtoneActivity?)?.run {
                                    // The model is stored on the activity before the permission
                                    // request launches, so it is already set when the result
                                    // returns.
                                    curRingtoneModel = model
                                    requestContactPermissions.launch(arrayOf(Manifest.permission.READ_CONTACTS,
                                            Manifest.permission.WRITE_CONTACTS))
                                }
                            }
                        }
                    })
                }

                override fun onShare() {
                    // Read when the user taps share, so a fragment detached by then simply does
                    // nothing.
                    val context = context ?: return
                    FileDownloader.downloadTempRingtone(context, model.ringtoneUrl) {
                        ShareUtils.shareFile(context, it)
                    }
                }

            })
            fragment.show(fragmentManager, fragment.tag)
        }
    }
}

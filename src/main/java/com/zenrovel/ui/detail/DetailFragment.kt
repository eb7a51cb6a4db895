/*
 * Shows one conversation, picked by the address argument, and lets the user send SMS or MMS,
 * attach media, and copy or delete selected messages. Messages come as live data from a view model
 * shared at activity scope. They are sorted by date and handed to the list adapter, and each
 * update also records the thread id that MMS sends use. Selection in the list drives the options
 * menu, and copy, delete and back each clear that selection. Sending and deleting first pass
 * through default-SMS and permission requests, whose result launchers are registered in onCreate.
 */
package com.zenrovel.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenrovel.MessageViewModel
import com.zenrovel.R
import com.zenrovel.SmsActivity
import com.zenrovel.adapter.DetailAdapter
import com.zenrovel.adapter.MediaAdapter
import com.zenrovel.databinding.SmFragmentDetailBinding
import com.zenrovel.helpers.BackPressHandler
import com.zenrovel.model.Conversation
import com.zenrovel.model.MediaFile
import com.zenrovel.ui.BaseFragment
import com.zenrovel.ui.alert.MediaPopupHelper
import com.zenrovel.util.DefaultSmsHelper
import com.zenrovel.util.MmsUtils
import com.zenrovel.util.SmsRepository
import com.zenrovel.util.Utils
import com.utils.FileUtils

class DetailFragment : BaseFragment(), View.OnClickListener, BackPressHandler {

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    private var _binding: SmFragmentDetailBinding? = null

    private lateinit var mediaPicker: ActivityResultLauncher<String>
    private lateinit var sendResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var deleteResultLauncher: ActivityResultLauncher<Intent>
    private var mediaPopup: PopupMenu? = null
    private lateinit var address: String

    /**
     * Stays 0 until the first non-null conversation reaches the observer, and MMS sends pass
     * whatever value it holds at that moment.
     */
    private var threadId: Long = 0

    /**
     * The adapter reports whether a selection exists, and the options menu is shown or hidden to
     * match.
     */
    private val adapter = DetailAdapter(
        onSelection = { action ->
            setHasOptionsMenu(action)
        })

    private val messageViewModel: MessageViewModel by activityViewModels()

    private val args: DetailFragmentArgs by navArgs()

    private var mediaAdapter = MediaAdapter()

    /**
     * Rebuilt as a copy of the tray on each pick and replaced with an empty list after an MMS
     * send, so the media adapter always receives a different list instance.
     */
    private var listMedia: ArrayList<MediaFile> = ArrayList()

    private fun deleteSelections() {
        // The emptyList callback leaves this screen by popping the back stack.
        messageViewModel.deleteSMS(address, adapter.deleteList, emptyList = { findNavController().popBackStack() })
        // The selection is cleared and the menu hidden right after the request, without waiting
        // for the delete to finish.
        adapter.resetDeleteList()
        setHasOptionsMenu(false)


    }

    /**
     * Attached media takes precedence and goes out as MMS. Otherwise the text goes out as SMS.
     * Empty text with no media is refused with a toast and sends nothing. The input field is
     * cleared after either send, and the attachment tray after an MMS.
     */
    private fun send() {
        val msg = binding.edtTypeMessage.text.toString()
        if (mediaAdapter.currentList.isEmpty() && msg.isEmpty()) {
            Toast.makeText(activity, R.string.sm_send_error_empty_msg, Toast.LENGTH_SHORT).show()
            return
        }

        if (mediaAdapter.currentList.isNotEmpty()) {
            MmsUtils.sendMms(activity, mediaAdapter.currentList, address, args.contactName, threadId)
            listMedia = ArrayList()
            mediaAdapter.submitList(listMedia)
        } else
            SmsRepository.sendSms(activity, args.contactName, address, msg)
        binding.edtTypeMessage.setText("")
    }


    override fun copySelected() {
        context?.let {
            // Only the first selected message is copied, even when several are selected; with
            // nothing selected the call does nothing.
            adapter.deleteList.firstOrNull()?.let { message ->
                val msg = message.msg
                val clipboard = ContextCompat.getSystemService(it, ClipboardManager::class.java)
                val clip = ClipData.newPlainText("last_message", msg)
                clipboard?.setPrimaryClip(clip)
                adapter.resetDeleteList()
                setHasOptionsMenu(false)
            }

        }

    }

    override fun deleteSelected() {
        // The delete runs here only when the callback gets true; deleteResultLauncher is handed
        // over so a request started through it ends in the handler registered in onCreate.
        DefaultSmsHelper.requestDefaultSms(activity, deleteResultLauncher) {
            if (it)
                deleteSelections()
        }
    }

    /**
     * Returns true when the press was consumed: a selection is cleared first, otherwise focus
     * leaves the input field; only with neither does it return false and reset the activity's
     * back-handled flag.
     */
    override fun onBackPressed(): Boolean {
        var back = true
        when {
            adapter.deleteList.isNotEmpty() -> {
                adapter.resetDeleteList()
                setHasOptionsMenu(false)
            }

            binding.edtTypeMessage.hasFocus() -> binding.edtTypeMessage.clearFocus()
            else -> {
                back = false
                SmsActivity.setBackHandled(false)
            }
        }
        return back
    }

    override fun onClick(v: View) {
        when (v.id) {
            // send runs in the access callback; sendResultLauncher is passed along so a request
            // started through it resumes sending in the handler from onCreate.
            R.id.btnSend ->
                DefaultSmsHelper.requestSmsAccess(activity, sendResultLauncher) {
                    send()
                }


            // The attachment menu opens only from the storage-permission callback.
            R.id.btnMedia ->
                DefaultSmsHelper.requestStoragePermissions(activity) { mediaPopup?.show() }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so address is set before any launcher result or view callback uses it.
        address = args.address
        // Back from the default SMS app request: ask for permissions, then send
        sendResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activity?.let { a ->
                DefaultSmsHelper.requestSendReceivePermissions(a) {
                    send()
                }
            }
        }
        // Deleting is only possible once this app is the default SMS app
        deleteResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // activity is checked before the default-app check, because the result can arrive when
            // the fragment has no activity.
            if (activity != null && DefaultSmsHelper.isDefaultSmsApp(activity))
                deleteSelections()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmFragmentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SmsActivity.setBackHandled(false)
        mediaPicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri>? ->
            // Each pick builds on a copy of what the tray holds now, so removals stay out and the
            // adapter gets a new list to draw.
            listMedia = ArrayList(mediaAdapter.currentList)
            // A null result leaves the tray unchanged; each uri's extension is read and stored as
            // the MediaFile's mimeType.
            uris?.forEach {
                activity?.let { context ->
                    val extension = FileUtils.getExtensionFromUri(context,
                        it)
                    listMedia.add(MediaFile(uriPath = it.toString(), mimeType = extension))
                }


            }
            if (uris != null) {
                mediaAdapter.submitList(listMedia)
            }

        }
        // The popup is built once per view and anchored to the media button; it takes mediaPicker,
        // so mediaPicker has to be registered first.
        mediaPopup = MediaPopupHelper.showMediaMenu(activity, binding.btnMedia, mediaPicker)

        binding.rvDetail.adapter = adapter
        binding.rvMedia.adapter = mediaAdapter


        val observer = object : Observer<Conversation?> {
            override fun onChanged(value: Conversation?) {
                if (value != null) {
                    // Updated even when messageList is null, so MMS sends use the latest thread.
                    threadId = value.threadId
                }
                value?.let { conversation ->
                    conversation.messageList?.let { list ->
                        adapter.submitList(list.sortedBy { it.dateSms })
                        with(Utils) { binding.rvDetail.smoothScroll(list.size - 1) }
                    }
                }
            }
        }

        // Tied to viewLifecycleOwner, so updates stop at onDestroyView and the observer never
        // touches a null binding.
        messageViewModel.liveConversation(address).observe(viewLifecycleOwner, observer)
        binding.btnSend.setOnClickListener(this)
        binding.btnMedia.setOnClickListener(this)
    }
}

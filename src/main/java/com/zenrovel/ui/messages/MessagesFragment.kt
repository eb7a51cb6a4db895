/*
 * Lists SMS conversations. The base fragment's cursor loader hands each cursor to the shared view
 * model for parsing, and ConversationAdapter renders the resulting list. The adapter's deleteList
 * is the selection that copy, delete and back press act on, and each of those paths ends in
 * resetDeleteList, so the options menu goes away with the selection. Tapping a conversation, or
 * arriving with an address from the activity, updates the view model and navigates to the detail
 * screen.
 */
package com.zenrovel.ui.messages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.zenrovel.adapter.ConversationAdapter
import com.zenrovel.databinding.SmFragmentMessagesBinding
import com.zenrovel.helpers.BackPressHandler
import com.zenrovel.helpers.MessageHelper
import com.zenrovel.model.Conversation
import com.zenrovel.model.CursorModel
import com.zenrovel.ui.MessageBaseFragment
import com.zenrovel.ui.home.HomeDirections
import com.zenrovel.util.DefaultSmsHelper
import com.zenrovel.util.SmsRepository

class MessagesFragment : MessageBaseFragment(), ConversationAdapter.ConversationClickListener,
    BackPressHandler {

    private var _binding: SmFragmentMessagesBinding? = null
    private val binding get() = _binding!!
    private var deleteResultLauncher: ActivityResultLauncher<Intent>? = null
    private var notifClickAddress: String? = null
    private val adapter = ConversationAdapter()

    override fun onBackPressed(): Boolean {
        // Consumes the back press only to clear an active selection; with nothing selected the
        // press passes on.
        return if (adapter.deleteList.isEmpty()) {
            false
        } else {
            resetDeleteList()
            true
        }
    }

    override fun getCursorModel(): CursorModel {
        return SmsRepository.getAllSmsQuery()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setClickListener(this)
        binding.rvMessages.adapter = adapter
        messageViewModel.conversationList.observe(viewLifecycleOwner) {
            Log.v("XXXXXXXXX", "conversationList observed:${it.size}")
            // Hides the spinner shown by onLoadFinished or onSearchTextChange once the view model
            // publishes a list.
            binding.mProgress.visibility = View.GONE
            adapter.submitList(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmFragmentMessagesBinding.inflate(inflater, container, false)
        // Address handed over by the activity, used once to open that conversation directly.
        notifClickAddress = mainActivity?.address

        binding.apply {
            lifecycleOwner = this@MessagesFragment
            vm = messageViewModel

            // Navigation is posted to the root view so it runs after the view is set up, and the
            // address is cleared so this instance does not act on it twice.
            notifClickAddress?.let { address ->
                activity?.let { a ->
                    binding.root.post { clickMessage(MessageHelper.getContactName(a, address), address) }
                    notifClickAddress = null
                }
            }

            // Activity result launchers must be registered before the fragment reaches STARTED, so
            // registration happens here rather than in deleteSelected.
            deleteResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                activity?.let {
                    // Deletion proceeds only if the app is the default SMS handler once the
                    // launched screen returns.
                    if (DefaultSmsHelper.isDefaultSmsApp(it)) {
                        deleteSelections()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onLoadFinished(cursor: Cursor) {
        Log.e("XXXXXXXXX", "onLoadFinished count:${cursor.count} adapter:${adapter.itemCount}")
        // The spinner appears only on the first load, when nothing is shown yet and the cursor has
        // rows; later reloads update without it.
        if (adapter.itemCount == 0 && cursor.count > 0)
            binding.mProgress.visibility = View.VISIBLE
        messageViewModel.getAllSmsFromTelephone(cursor)
    }

    override fun copySelected() {
        // Only the first selected conversation is copied, as "name: last message", and the
        // selection is cleared afterwards.
        context?.let { ctx ->
            adapter.deleteList.firstOrNull()?.let {
                val label = "last_message"
                val text = "${it.contactName}: ${it.lastMessage}"
                val clipboard =
                    ContextCompat.getSystemService(ctx, ClipboardManager::class.java)
                val clip = ClipData.newPlainText(label, text)
                clipboard?.setPrimaryClip(clip)
                resetDeleteList()
            }
        }
    }

    override fun deleteSelected() {
        // Passes both the launcher and a callback; a true result from the callback deletes the
        // selection at once.
        DefaultSmsHelper.requestDefaultSms(activity, deleteResultLauncher) { result ->
            if (result) {
                deleteSelections()
            }
        }
    }

    override fun onMessageClick(conversation: Conversation) {
        clickMessage(conversation.contactName, conversation.address)
    }

    override fun onSearchTextChange(newText: String) {
        binding.mProgress.visibility = View.VISIBLE
        messageViewModel.setQuery(newText)
    }

    override fun onSelection() {
        // Turns the options menu on once a selection exists; resetDeleteList turns it off again.
        setHasOptionsMenu(true)
    }

    private fun clickMessage(contactName: String, address: String) {
        // Points the view model at the address and clears the selection before navigating, so the
        // detail screen reads the chosen conversation.
        messageViewModel.setAndUpdateCurrentSMS(address)
        resetDeleteList()
        navigate(HomeDirections.actionToDetailFragment(contactName, address))
    }

    private fun deleteSelections() {
        messageViewModel.deleteConversation(adapter.deleteList)
        resetDeleteList()
    }

    private fun resetDeleteList() {
        adapter.resetDeleteList()
        setHasOptionsMenu(false)
    }

    companion object {
        fun newInstance() = MessagesFragment()
    }
}

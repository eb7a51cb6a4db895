/*
 * Lists device contacts and lets the user pick one or type a number to open a detail screen.
 * getCursorModel supplies the query, and onLoadFinished turns the resulting cursor into
 * initialList and shows it. The number field controls both the next button's look and enabled
 * state and a filter over initialList. The next button looks up a name for the typed number and
 * navigates with both.
 */
package com.zenrovel.ui.contacts

import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrovel.R
import com.zenrovel.adapter.ContactsAdapter
import com.zenrovel.databinding.SmFragmentContactsBinding
import com.zenrovel.helpers.MessageHelper
import com.zenrovel.model.Contact
import com.zenrovel.model.CursorModel
import com.zenrovel.ui.MessageBaseFragment
import com.zenrovel.ui.home.HomeDirections
import com.zenrovel.util.ContactLoader
import com.zenrovel.util.Utils

class ContactsFragment : MessageBaseFragment(), ContactsAdapter.ContactClickListener, TextWatcher {
    private var _binding: SmFragmentContactsBinding? = null
    private val binding get() = _binding!!

    private val adapter = ContactsAdapter()
    /**
     * Query description handed to the base fragment's cursor loading, which ends in
     * onLoadFinished.
     */
    override fun getCursorModel(): CursorModel {
        return ContactLoader.getContactQuery()
    }

    /**
     * Unfiltered contacts from the latest load; every search runs against this, not against what
     * is shown.
     */
    private var initialList = ArrayList<Contact>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmFragmentContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContacts.adapter = adapter
        adapter.setClickListener(this)

        binding.edtNumber.addTextChangedListener(this)
        binding.btnNext.setOnClickListener {
            // Does nothing while the fragment is detached from its activity.
            activity?.let {
                val number = binding.edtNumber.text.toString()
                // The name is resolved from the typed number and passed with it to the detail
                // screen.
                val contactName = MessageHelper.getContactName(it, number)
                navigate(HomeDirections.actionToDetailFragment(contactName, number))
            }
        }
    }

    override fun onLoadFinished(cursor: Cursor) {
        // A load that finishes without a context is ignored, so initialList keeps its previous
        // contents.
        context?.let {
            val list = ContactLoader.readContacts(it, cursor)
            // This cast only succeeds if readContacts returns an ArrayList. Any other List type
            // throws ClassCastException here.
            initialList = list as ArrayList<Contact>
            adapter.submitList(list)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onContactClick(contact: Contact) {
        // Throws if the contact has a null name or number.
        navigate(HomeDirections.actionToDetailFragment(contact.name!!, contact.number!!))
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment ContactsFragment.
         */
        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }

    override fun deleteSelected() {
    }

    override fun copySelected() {
        // no Action performed here
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, typing "5" shows sm_ic_btn_next_2 and enables the button, and clearing the
        // field back to empty restores sm_ic_btn_next_1 and disables it.
        binding.btnNext.setImageResource(if (!s.isNullOrEmpty()) R.drawable.sm_ic_btn_next_2 else R.drawable.sm_ic_btn_next_1)
        binding.btnNext.isEnabled = s != null && s.length > 0
    }

    override fun afterTextChanged(s: Editable) {
        // The filter gets the whole field text after each edit.
        onSearchTextChange(s.toString())
    }

    /**
     * Searches the full loaded list, so a shorter text after a search finds its matches again.
     */
    override fun onSearchTextChange(newText: String) {
        val findList = ArrayList<Contact>()
        Utils.logDebug("newText : $newText")

        // Empty text restores the full list instead of filtering.
        if(newText.isEmpty()) {
            adapter.submitList(initialList)
            return
        }

        for (contact in initialList) {
            val name = contact?.name
            // Matches only exact, case-insensitive equality of the number or the name, not
            // substrings: "ann" matches "Ann" but not "Anna". Contacts with a null name are
            // skipped even when the number matches.
            if (name != null && ((contact?.number?.equals(newText, ignoreCase = true) == true)
                        || name.equals(newText, ignoreCase = true))) {
                findList.add(contact)
            }
        }

        // When nothing matches, an empty list is shown.
        adapter.submitList(findList)
    }
}

/*
 * Dialog that collects a name and phone number and asks AddToBlackListViewModel to block them,
 * then closes itself once the view model reports a state. The fields can be typed or filled from
 * the system contact picker. The Contacts button requests READ_CONTACTS and opens the picker. The
 * picker's callback writes the contact's name into the form, and also its first phone number when
 * that permission is held. The picker launcher is registered in onCreate and used later from the
 * button, so onCreate must have run before any click.
 */
package com.quasavel.data.database.quasavel.addtoblacklist

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import com.quasavel.databinding.DialogQuasaVelAddToBlacklistBinding
import com.quasavel.ui.BaseDialog
import com.quasavel.ui.quasavel.QuasaVelActivity
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

class AddToBlackListDialog : BaseDialog<AddToBlackListViewModel>() {

    private lateinit var binding: DialogQuasaVelAddToBlacklistBinding
    /**
     * Null until onCreate registers it; launchPicker relies on that having happened.
     */
    private var contactPickerLauncher: ActivityResultLauncher<Void?>? = null

    override fun getViewModelClass() = AddToBlackListViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Any value the view model emits closes the dialog; the value itself is not inspected.
        viewModel.viewStateLiveData.observe(this) {
            dismiss()
        }
    }

    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the form with the picked contact's name and its first phone number
        contactPickerLauncher = registerForActivityResult(
            ActivityResultContracts.PickContact()
        ) { uri ->
            if (uri != null) {
                // If this cursor is null or has no rows, the form keeps its current text and only
                // the close below runs.
                val cursor: Cursor? = context?.contentResolver?.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                    val hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                    var phoneNumber = ""
                    // The second query runs only when the contact is flagged as having a number and
                    // the contacts permission is held (the picker grants only the picked contact).
                    // Otherwise the phone field is cleared to an empty string.
                    if (hasPhoneNumber.toInt() > 0 && ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        // Selects phone rows whose CONTACT_ID equals the id read from the picked
                        // row.
                        val phonesCursor = context?.contentResolver?.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = $id",
                            null,
                            null
                        )
                        phonesCursor?.let {
                            // Only the first matching row is used, so for a contact with two
                            // numbers the second is ignored.
                            if (it.moveToNext()) {
                                phoneNumber = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            }
                            // Inside let, so close runs only when the query returned a cursor.
                            it.close()
                        }
                    }
                    binding.editTextName.setText(name)
                    binding.editTextPhoneNumber.setText(phoneNumber)
                }
                // Closes the contact cursor whether or not it had a row.
                cursor?.close()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogQuasaVelAddToBlacklistBinding.inflate(inflater, container, false)
        binding.buttonBlock.setOnClickListener {
            // Only a non-empty number is required; an empty name is still sent as an empty string.
            if (validateInputFields()) {
                viewModel.blockNumber(
                    binding.editTextName.text.toString(),
                    binding.editTextPhoneNumber.text.toString()
                )
            }
            (activity as QuasaVelActivity?)?.showInters()
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonContacts.setOnClickListener {
            // The picker opens whether the permission is granted or denied; the permission only
            // decides whether the phone lookup in the onCreate callback can run.
            TedPermission.create().setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    launchPicker()
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                   launchPicker()
                }
            })
                .setPermissions(Manifest.permission.READ_CONTACTS)
                .check(requireContext())
        }
        return binding.root
    }

    private fun launchPicker() {
        // The !! holds because onCreate registers the launcher before the view and its buttons
        // exist.
        contactPickerLauncher!!.launch(null)
    }

    /**
     * Checks only the phone field, so a number made only of spaces still passes.
     */
    private fun validateInputFields(): Boolean {
        return !binding.editTextPhoneNumber.text.isNullOrEmpty()
    }

    companion object {
        /**
         * Returns the dialog typed as AppCompatDialogFragment; callers show it themselves.
         */
        fun create(): AppCompatDialogFragment = AddToBlackListDialog()
    }
}

/*
 * Reads phone-bearing contacts from the contacts provider and drops entries whose normalized
 * numbers repeat. It then produces a name-sorted list with a header row before each new first
 * letter. getContactQuery supplies the query that a loader runs, and readContacts then consumes
 * and closes the resulting cursor, so the cursor cannot be reused afterwards.
 */
package com.zenrovel.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.zenrovel.model.Contact
import com.zenrovel.model.CursorModel

object ContactLoader {

    private val CONTACT_PROJECTION = arrayOf(
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI
    )

    /**
     * Returns only phone rows that are flagged as having a number and whose number string is
     * non-empty, sorted by display name.
     */
    private val CONTACT_QUERY = CursorModel(
        selection = "${ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER}>0 AND LENGTH(${ContactsContract.CommonDataKinds.Phone.NUMBER})>0",
        selectionArgs = null,
        contentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        projection = CONTACT_PROJECTION,
        sortOrder = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC",
    )

    fun getContactQuery(): CursorModel {
        return CONTACT_QUERY
    }

    @SuppressLint("Range")
    fun readContacts(context: Context, cursor: Cursor): List<Contact> {
        val contactsList: MutableList<Contact> = ArrayList()
        // Iteration starts from the cursor's current position, so rows before that position are
        // skipped.
        while (cursor.moveToNext()) {
            val contactId = cursor.getString(
                cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                )
            )
            // CONTACT_ID must be numeric, since it is parsed to a Long to build the contact URI.
            val photoContactUri = ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI, contactId.toLong()
            )
            val name = cursor.getString(
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            )
            val number = cursor.getString(
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            )
            val hasPhoneNumber = cursor.getString(
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)
            )
            val photoIcon = cursor.getString(
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
            )
            // HAS_PHONE_NUMBER is read as a string, and only "1" counts as true.
            contactsList.add(
                Contact(
                    contactId,
                    photoContactUri,
                    number,
                    name,
                    hasPhoneNumber == "1",
                    photo = photoIcon
                )
            )
        }
        cursor.close()
        val uniqueSet: MutableSet<String?> = HashSet()
        // Set.add returns false for a number already seen, so only the first contact per
        // normalized number survives; numbers that cannot be parsed are compared as given.
        val contactWithoutDuplicates = contactsList.filter { contact ->
            Utils.normalizePhone(context, contact.number)
                .let { number ->
                    uniqueSet.add(number)
                }
        }
        return addSectionHeaders(ArrayList(contactWithoutDuplicates))
    }

    /**
     * Example: names Bob, Anna, Alex sort to Alex, Anna, Bob and come out as header A, Alex, Anna,
     * header B, Bob; the first header gets id 0 and each later header the index of the contact
     * before it.
     */
    private fun addSectionHeaders(contacts: ArrayList<Contact>): List<Contact> {
        val contactResultsFinal: MutableList<Contact> = ArrayList()
        val sorted = sortContacts(contacts)
        if (sorted.isEmpty()) return contactResultsFinal
        // A null name yields the header text "null" through toString.
        contactResultsFinal.add(Contact("0", null, null, sorted[0].name?.first().toString(), false, null, true))
        // Each contact is compared with its successor, so the last one is appended after the loop.
        sorted.indices.toList().dropLast(1).forEach { index ->
            val name1 = sorted[index].name?.first()
            val name2 = sorted[index + 1].name?.first()
            if (name1 == name2) {
                sorted[index].isHeader = false
                contactResultsFinal.add(sorted[index])
            } else {
                sorted[index].isHeader = false
                with(contactResultsFinal) {
                    add(sorted[index])
                    add(Contact("$index", null, null, "$name2", false, null, true))
                }
            }
        }
        sorted[sorted.size - 1].isHeader = false
        contactResultsFinal.add(sorted[sorted.size - 1])
        return contactResultsFinal
    }

    /**
     * Sorts in place and returns the same list instance.
     */
    fun sortContacts(list: ArrayList<Contact>): ArrayList<Contact> {
        if (list.size > 1) {
            list.sortWith(ContactNameComparator())
        }
        return list
    }

    class ContactNameComparator : Comparator<Contact> {
        override fun compare(lhs: Contact, rhs: Contact): Int {
            // compareValues puts null names first and orders the rest by case-sensitive String
            // comparison, so lowercase names follow all uppercase ones.
            return compareValues(lhs.name, rhs.name)
        }
    }
}

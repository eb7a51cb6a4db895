/*
 * Holds one contact entry, which can also be flagged as a list header, and gives it value equality
 * and hashing over every constructor property.
 */
package com.zenrovel.model

import android.net.Uri

class Contact(
    val id: String,
    val person: Uri?,
    val number: String?,
    var name: String?,
    val hasPhoneNumber: Boolean = false,
    val photo: String?,
    var isHeader: Boolean = false) {

    /**
     * All seven properties take part, including the mutable name and isHeader, so changing either
     * while the object sits in a HashSet or HashMap changes its identity there.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Contact) return false
        if (id != o.id) return false
        if (person != o.person) return false
        if (number != o.number) return false
        if (name != o.name) return false
        if (hasPhoneNumber != o.hasPhoneNumber) return false
        if (photo != o.photo) return false
        if (isHeader != o.isHeader) return false
        return true
    }

    /**
     * Folds the fields in the same order equals checks them, with multiplier 31, 0 for a null
     * field and 1 or 0 for a boolean; keep it in step with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (person?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (if (hasPhoneNumber) 1 else 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (if (isHeader) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Contact(id=$id, person=$person, number=$number, name=$name, hasPhoneNumber=$hasPhoneNumber, photo=$photo, isHeader=$isHeader)"
    }

}

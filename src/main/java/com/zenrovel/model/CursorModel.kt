/*
 * Bundles a content URI with a projection, selection arguments and sort order, the parameters of a
 * content query, as a value type that compares and hashes its arrays by content.
 */
package com.zenrovel.model

import android.net.Uri

data class CursorModel(
    val selection: String?,
    val selectionArgs: Array<String>?,
    val contentUri: Uri,
    val projection: Array<String>?,
    val sortOrder: String?
) {
    /**
     * A data class alone would compare the two arrays by reference. Here contentEquals checks them
     * element by element, two null arrays count as equal, and a null against a non-null array does
     * not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CursorModel
        if (selection != other.selection) return false
        if (selectionArgs != null) {
            if (other.selectionArgs == null) return false
            if (!selectionArgs.contentEquals(other.selectionArgs)) return false
        } else if (other.selectionArgs != null) return false
        if (contentUri != other.contentUri) return false
        if (projection != null) {
            if (other.projection == null) return false
            if (!projection.contentEquals(other.projection)) return false
        } else if (other.projection != null) return false
        if (sortOrder != other.sortOrder) return false
        return true
    }

    /**
     * contentHashCode keeps hashing consistent with equals, so two models built from separate
     * arrayOf("a") arrays get the same hash.
     */
    override fun hashCode(): Int {
        var result = selection?.hashCode() ?: 0
        result = 31 * result + (selectionArgs?.contentHashCode() ?: 0)
        result = 31 * result + contentUri.hashCode()
        result = 31 * result + (projection?.contentHashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the array elements instead of the array identity the default would show.
     */
    override fun toString(): String {
        return "CursorModel(" +
                "selection=$selection, " +
                "selectionArgs=${selectionArgs?.contentToString()}, " +
                "contentUri=$contentUri, " +
                "projection=${projection?.contentToString()}, " +
                "sortOrder=$sortOrder)"
    }

}

/*
 * Describes a media attachment by its source URI string, an optional saved path, a MIME type that
 * defaults to the text unknown, and a pending flag.
 */
package com.zenrovel.model

class MediaFile(
        val uriPath: String,
        var savedPath: String? = null,
        val mimeType: String? = "unknown",
        var isPending: Boolean = false
) {

        /**
         * The mutable savedPath and isPending take part, so an instance's equality and hash change
         * once it is saved or its pending flag flips.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MediaFile) return false
                if (uriPath != other.uriPath) return false
                if (savedPath != other.savedPath) return false
                if (mimeType != other.mimeType) return false
                if (isPending != other.isPending) return false
                return true
        }

        override fun hashCode(): Int {
                var result = uriPath.hashCode()
                result = 31 * result + (savedPath?.hashCode() ?: 0)
                result = 31 * result + (mimeType?.hashCode() ?: 0)
                result = 31 * result + (if (isPending) 1 else 0)
                return result
        }

        override fun toString(): String {
                return "MediaFile(uriPath=$uriPath, savedPath=$savedPath, mimeType=$mimeType, isPending=$isPending)"
        }
}

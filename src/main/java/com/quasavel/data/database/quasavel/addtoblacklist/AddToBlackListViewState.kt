/*
 * Wraps a BlockState as the dialog's view state; equality, hash and text all derive from that
 * single value, so states with the same BlockState compare equal.
 */
package com.quasavel.data.database.quasavel.addtoblacklist

class AddToBlackListViewState(private val blockState: BlockState) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToBlackListViewState) return false

        return blockState == other.blockState
    }

    override fun hashCode(): Int {
        return blockState.hashCode()
    }

    override fun toString(): String {
        return "AddToBlacklistViewState(blockState=$blockState)"
    }
}

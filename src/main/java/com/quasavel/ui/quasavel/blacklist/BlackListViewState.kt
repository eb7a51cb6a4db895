/*
 * Holds the screen's item states and shows the empty-state view only when there are none.
 */
package com.quasavel.ui.quasavel.blacklist

import android.view.View

data class BlackListViewState(val blackListViewStateList: List<BlackListItemViewState>) {
    fun getEmptyStateVisibility(): Int {
        return if (blackListViewStateList.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        fun empty() = BlackListViewState(arrayListOf())
    }
}

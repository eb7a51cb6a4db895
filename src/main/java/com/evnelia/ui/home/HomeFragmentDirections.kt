/*
 * Builds the navigation action from the home screen to the list screen, carrying a category's name
 * and key. The companion function is the only way to get one, since the constructor and the action
 * class are private. Its Bundle uses the two keys that ListFragmentArgs.fromBundle reads back.
 */
package com.evnelia.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evnelia.R

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToListFragment(
    val categoryName: String,
    val categoryKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_listFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryKey", this.categoryKey)
        return result
      }
  }

  companion object {
    fun actionHomeFragmentToListFragment(categoryName: String, categoryKey: String): NavDirections =
        ActionHomeFragmentToListFragment(categoryName, categoryKey)
  }
}

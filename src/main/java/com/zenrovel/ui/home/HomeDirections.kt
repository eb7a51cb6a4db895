/*
 * Builds the navigation action from the home screen to the detail screen, packing a contact name
 * and address into the argument Bundle that the destination reads.
 */
package com.zenrovel.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenrovel.R

class HomeDirections private constructor() {
  private data class ActionHomeFragmentToDetailFragment(
    public val contactName: String,
    public val address: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_detailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle keys must match the destination's argument names exactly, and a new Bundle is
        // built on every read of arguments.
        result.putString("contactName", this.contactName)
        result.putString("address", this.address)
        return result
      }
  }

  public companion object {
    public fun actionToDetailFragment(contactName: String, address: String): NavDirections =
        ActionHomeFragmentToDetailFragment(contactName, address)
  }
}

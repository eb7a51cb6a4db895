/*
 * Receives one flag that tells whether a reward was earned.
 */
package com.github.lanvotor.callbacks

interface RewardCallback {
    fun onRewardEarned(isEarned: Boolean)
}

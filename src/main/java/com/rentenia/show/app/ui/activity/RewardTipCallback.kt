/*
 * Reward callback that shows the play reward tip toast on DetailActivity whenever it is invoked
 * with a reward amount.
 */
package com.rentenia.show.app.ui.activity

import com.rentenia.show.R
import com.rentenia.show.framework.util.showToastAt

internal class RewardTipCallback(private val activity: DetailActivity) : Function1<Int, Unit> {

    override fun invoke(rewardAmount: Int) {
        notifyReward(rewardAmount)
    }

    private fun notifyReward(rewardAmount: Int) {
        // Posting through runOnUiThread lets the callback be invoked from a background thread
        // while the toast is still shown on the UI thread.
        activity.runOnUiThread {
            showRewardTip(activity)
        }
    }

    companion object {
        private fun showRewardTip(activity: DetailActivity) {
            showToastAt(activity.getString(R.string.play_reward_tip), activity)
        }
    }
}

/*
 * Shows a screen that the back key cannot leave, offering a rewarded ad and an offline view of
 * downloads. onBackPressed does nothing, and onKeyDown consumes KEYCODE_BACK.
 */
package com.rentenia.show.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.rentenia.show.R
import com.rentenia.show.databinding.ActivityErrorBinding
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.util.showToastText

class ErrorActivity : BaseADActivity() {
    private val binding by ActivityViewBinding(ActivityErrorBinding::class.java, this)

    // 屏蔽返回键
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)
        initMobileAds("rewarded")

        var lastRewardClickTime = 0L
        // After the 1.5-second guard, showRewardedAd runs; its callback posts a toast to the UI
        // thread, and any exception from the call is swallowed.
        binding.errImgBt.setOnClickListener {
            val interval = System.currentTimeMillis() - lastRewardClickTime
            lastRewardClickTime = System.currentTimeMillis()
            // 1.5 秒内的重复点击不处理
            if (interval < 1500L) return@setOnClickListener
            try {
                showRewardedAd {
                    runOnUiThread {
                        showToastText(getString(R.string.play_reward_tip), this)
                    }
                }
            } catch (e: Exception) {
            }
        }
        var lastHistoryClickTime = 0L
        binding.historyPlay.setOnClickListener {
            val interval = System.currentTimeMillis() - lastHistoryClickTime
            lastHistoryClickTime = System.currentTimeMillis()
            if (interval < 1500L) return@setOnClickListener
            // Opens the download list with net_connect set to false, so that screen loads history
            // only, with no progress observer and no banner ad.
            val intentHistory = Intent(this, DownloadManageActivity::class.java)
            intentHistory.putExtra("title", "临时观看")
            intentHistory.putExtra("net_connect", false)
            startActivity(intentHistory)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true marks the back key as handled, so default handling never runs for it;
        // every other key goes to the base class.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}

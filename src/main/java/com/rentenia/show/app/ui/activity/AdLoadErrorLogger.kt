/*
 * Logs each ad load failure at error level under the AdLoadErrorLogger tag, as one line with the
 * error's domain, code and message; the other AdListener callbacks keep their default behaviour.
 */
package com.rentenia.show.app.ui.activity

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class AdLoadErrorLogger : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val domain = loadAdError.domain
        val code = loadAdError.code
        val message = loadAdError.message
        val error =
            "domain: $domain, code: $code, message: $message"
        Log.e("AdLoadErrorLogger", error)
    }
}

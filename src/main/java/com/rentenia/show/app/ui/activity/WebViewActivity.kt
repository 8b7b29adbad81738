package com.rentenia.show.app.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.rentenia.show.databinding.ActivityWebViewBinding
import com.rentenia.show.framework.base.BaseADActivity
import im.delight.android.webview.AdvancedWebView

/**
 * Shows a Google search for the title passed in "item_name".
 */
class WebViewActivity : BaseADActivity(), AdvancedWebView.Listener {

    lateinit var binding: ActivityWebViewBinding
    lateinit var webView: AdvancedWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        webView = binding.playWebView

        webView.setListener(this, this)

        // Modify WebView's settings
        webView.setMixedContentAllowed(false)

        // The name is percent-encoded, so "a b" becomes "a%20b".
        val googleSearchUrl = "https://www.google.com/search?q=${Uri.encode(intent.getStringExtra("item_name"))}"
        webView.loadUrl(googleSearchUrl)

    }

    /**
     * Downloads, page starts and errors are left unhandled.
     */
    override fun onDownloadRequested(
        p0: String?,
        p1: String?,
        p2: String?,
        p3: Long,
        p4: String?,
        p5: String?
    ) {
    }

    override fun onPageStarted(p0: String?, p1: Bitmap?) {
    }

    override fun onPageError(p0: Int, p1: String?, p2: String?) {
    }

    override fun onPageFinished(p0: String?) {
    }

    override fun onExternalPageRequest(p0: String?) {
    }

}

/*
 * Opens a Google search, inside an AdvancedWebView, for the name passed in the "item_name" extra.
 * The activity registers itself as the view's listener, and mixed content is disabled before the
 * page loads.
 */
package com.rentenia.show.app.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.rentenia.show.databinding.ActivityWebViewBinding
import com.rentenia.show.framework.base.BaseADActivity
import im.delight.android.webview.AdvancedWebView

class WebViewActivity : BaseADActivity(), AdvancedWebView.Listener {

    lateinit var binding: ActivityWebViewBinding
    lateinit var webView: AdvancedWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        webView = binding.playWebView

        // The activity is passed both as the host and as the AdvancedWebView.Listener whose
        // callbacks follow.
        webView.setListener(this, this)

        // Modify WebView's settings
        webView.setMixedContentAllowed(false)

        // Uri.encode percent-encodes the name, so "Tom & Jerry" becomes q=Tom%20%26%20Jerry; a
        // missing extra encodes to null, and the query then reads "null".
        val googleSearchUrl = "https://www.google.com/search?q=${Uri.encode(intent.getStringExtra("item_name"))}"
        webView.loadUrl(googleSearchUrl)

    }

    /**
     * This and the other listener callbacks below have empty bodies, so downloads, page starts,
     * errors, page finishes and external-link requests trigger no action here.
     */
    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onExternalPageRequest(url: String?) {
    }

}

// Stand-in for AdvancedWebView (not served): a WebView that reports page starts, finishes and errors, downloads,
// and links it does not open itself (schemes other than http/https) to one Listener.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context) { super(context); }
    public AdvancedWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The activity is taken as the library takes it; the stand-in needs none of it. */
    public void setListener(Activity activity, Listener listener) {
        setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { listener.onPageStarted(url, favicon); }
            @Override public void onPageFinished(WebView view, String url) { listener.onPageFinished(url); }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame())
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Any URL other than http or https goes to onExternalPageRequest and is not
                // loaded. The library decides this by its list of permitted hostnames instead, and
                // allows every URL while that list is empty.
                if (URLUtil.isNetworkUrl(url)) return false;
                listener.onExternalPageRequest(url);
                return true;
            }
        });
        setDownloadListener((url, userAgent, disposition, mimeType, length) ->
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, disposition, mimeType), mimeType, length, disposition, userAgent));
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);
        void onPageFinished(String url);
        void onPageError(int errorCode, String description, String failingUrl);
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);
        void onExternalPageRequest(String url);
    }
}

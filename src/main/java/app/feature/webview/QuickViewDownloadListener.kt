/*
 * Handles a WebView download request by turning the download URL into a quick-view intent and
 * starting it through the fragment. The user agent, content disposition, MIME type and length are
 * not used.
 */
package app.feature.webview

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import app.errors.getQuickViewIntent

class QuickViewDownloadListener(private val view: WebViewFragment) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val uri = Uri.parse(url)

        // The intent is built from the application context, and FLAG_ACTIVITY_NEW_TASK lets it
        // start in a task of its own.
        val intent = uri
            .getQuickViewIntent(view.appContext)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        view.fragment
            .requestActivity(intent)
            .asDefault()
    }
}

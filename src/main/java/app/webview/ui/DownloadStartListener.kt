/*
 * Handles a WebView download using only its URL. The URL is parsed into a Uri and turned by
 * getQuickViewIntent into an intent that the activity requests. The user agent, content
 * disposition, mime type and length go unused.
 */
package app.webview.ui

import android.net.Uri
import android.webkit.DownloadListener
import app.errors.getQuickViewIntent
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * The file is not saved here: the URL goes to a quick-view intent.
 */
class DownloadStartListener(private val activity: WebViewActivity) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        activity.requestActivity(Uri.parse(url).getQuickViewIntent(activity.appContext)).asDefault()
    }
}

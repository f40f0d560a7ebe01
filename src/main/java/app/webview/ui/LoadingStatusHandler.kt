/*
 * Applies a page-loading status to the web screen. While a page loads, it starts and shows the
 * spinner, sets a loading title and copies the URL into the address field. Once loading ends, it
 * hides the spinner and shows the page title.
 */
package app.webview.ui

import android.widget.TextView
import app.binding.setVisible
import app.errors.emptyString
import app.errors.urlDecode
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

class LoadingStatusHandler(private val activity: WebViewActivity) : Function1<WebViewClient.LoadingStatus, Unit> {

    override fun invoke(status: WebViewClient.LoadingStatus) {
        val isLoading = status.isLoading
        if (isLoading) {
            activity.binding.loading.startLoading()
            activity.binding.loading.setVisible(true)
            activity.binding.toolbar.title = activity.context.getString(R.string.web_loading)
            // With BufferType.EDITABLE the field keeps editable text, so the user can change the
            // shown URL.
            activity.binding.urlEditText.setText(status.loadingUrl, TextView.BufferType.EDITABLE)
        } else {
            activity.binding.loading.stopLoading()
            activity.binding.loading.setVisible(false)
            // The title is hidden when it only repeats the page URL or TITLE_TO_HIDE
            val webView = status.loadView
            val pageTitle = webView?.title
            val currentWebUrl = status.loadingUrl
            val decodedCurrentWebUrl = currentWebUrl?.urlDecode()
            activity.binding.toolbar.title = when (pageTitle) {
                currentWebUrl, decodedCurrentWebUrl, WebUrls.TITLE_TO_HIDE -> emptyString()
                else -> pageTitle
            } ?: emptyString()
        }
    }

}

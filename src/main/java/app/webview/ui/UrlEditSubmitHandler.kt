/*
 * The action id is ignored; the trimmed field text is loaded as it is, with no scheme added and no
 * check made.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

/**
 * Loads the address typed in the URL field when the keyboard's search action is pressed.
 */
class UrlEditSubmitHandler(private val activity: WebViewActivity) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        activity.binding.webView.loadUrl(activity.binding.urlEditText.text.toString().trim())
    }
}

/*
 * Sets the toolbar's navigation icon from a drawable resource id, such as the one BackIconResolver
 * yields.
 */
package app.webview.ui

import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

class ToolbarIconHandler(private val activity: WebViewActivity) : (Int) -> Unit {
    override fun invoke(resId: Int) {
        activity.binding.toolbar.setNavigationIcon(resId)
    }
}

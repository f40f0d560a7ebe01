/*
 * Turns the WebView's can-go-back flag into a drawable id for the toolbar, the kind of input
 * ToolbarIconHandler takes.
 */
package app.webview.ui

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.R

/**
 * A back arrow while the page can go back, a close icon on the first page.
 */
object BackIconResolver : Function<Boolean, Int> {
    override fun apply(canGoBack: Boolean) = if (canGoBack) R.drawable.ic_back else R.drawable.ic_close
}

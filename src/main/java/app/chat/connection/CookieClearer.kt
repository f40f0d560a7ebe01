/*
 * A no-argument function object that removes every WebView cookie and then flushes the cookie
 * store.
 */
package app.chat.connection

import android.webkit.CookieManager

object CookieClearer : () -> Unit {
    override fun invoke() {
        CookieManager.getInstance().also {
            it.removeAllCookies(null)
            it.flush()
        }
    }
}

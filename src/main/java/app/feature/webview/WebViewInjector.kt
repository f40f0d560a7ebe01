/*
 * Injects dependencies into a WebViewFragment; an instance comes from adding a WebViewModule to a
 * WebViewComponent.
 */
package app.feature.webview

interface WebViewInjector {

    fun inject(target: WebViewFragment)
}

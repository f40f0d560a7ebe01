/*
 * Maps each incoming Long, whose value is ignored, to a Single that pairs the view model's valid
 * URL with its valid headers. The zip emits once both succeed and errors if either fails.
 */
package app.feature.webview

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles

class ValidUrlLoader(val view: WebViewFragment) : Function<Long, SingleSource<out Pair<String, Map<String, String>>>> {

    override fun apply(it: Long): SingleSource<out Pair<String, Map<String, String>>> =
        Singles.zip(view.viewModel.getValidUrl(), view.viewModel.getValidHeader())
}

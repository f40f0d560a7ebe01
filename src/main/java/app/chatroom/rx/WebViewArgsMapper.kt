/*
 * Wraps an Optional URL string into an Optional WebViewActivity.StartArgs, the argument type that
 * WebViewLauncher takes.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity

class WebViewArgsMapper<T : Any, R : Any> : Function<Optional<T>, Optional<R>> {

    @SuppressWarnings("unchecked")
    override fun apply(it: Optional<T>): Optional<R> = it.map { WebViewActivity.StartArgs(it as String) as R }
}

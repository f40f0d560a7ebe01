/*
 * Turns an Optional reservation id string into an Optional URL built by
 * WebUrls.toOwnerReservationUrl, cast unchecked to R.
 */
package app.chatroom.rx

import app.webview.ui.WebUrls
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class ReservationUrlMapper<T : Any, R : Any> : Function<Optional<T>, Optional<R>> {

    @SuppressWarnings("unchecked")
    override fun apply(it: Optional<T>): Optional<R> = it.map { WebUrls.toOwnerReservationUrl(it as String) as R }
}

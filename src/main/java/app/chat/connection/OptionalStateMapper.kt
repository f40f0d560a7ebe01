/*
 * An Rx function that turns an Optional holding a NotificationBuilder into an Optional holding
 * what that builder builds with the notifier's context.
 */
package app.chat.connection

import app.notification.util.NotificationBuilder
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

class OptionalStateMapper<T : Any, R : Any>(private val stateComponent: PushNotifier) : Function<Optional<T>, Optional<R>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(option: Optional<T>): Optional<R> {
        // The cast to NotificationBuilder is checked and throws ClassCastException for any other
        // T. The cast to R is unchecked because of erasure.
        return option.map { (it as NotificationBuilder).build(stateComponent.context) as R }
    }
}

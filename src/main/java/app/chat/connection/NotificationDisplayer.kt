/*
 * A consumer that posts a built notification, when one is present, under the DTO's notification
 * id. For pushes from the SEND_BIRD provider, it also signals the shared chat-list refresh
 * subject.
 */
package app.chat.connection

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import app.push.PushProvider
import app.errors.Singleton
import kr.mellevo.common.feature.notification.model.NotificationDto
import kr.mellevo.lib.common.Optional

class NotificationDisplayer(
    private val stateComponent: PushNotifier,
    private val notification:NotificationDto,
) : (Optional<Notification>) -> Unit {
    override fun invoke(it: Optional<Notification>) {
        if (it.isDefined) {
            NotificationManagerCompat.from(stateComponent.context)
                .notify(notification.notificationId, it.getOrThrow())
        }
        // This check runs even when the Optional is empty, so the chat list refreshes whether or
        // not a notification was shown.
        if (notification.pushType == PushProvider.SEND_BIRD) {
            stateComponent.chatListRefreshSubject.onNext(Singleton)
        }
    }
}

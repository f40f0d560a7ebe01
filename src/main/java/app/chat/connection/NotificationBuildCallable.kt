/*
 * Builds a message notification builder for a notification DTO when the DTO passes validation, and
 * returns it wrapped in an Optional. Invalid input is logged and shown as a debug toast, and the
 * call returns an empty Optional.
 */
package app.chat.connection

import app.notification.util.NotificationBuilder
import app.notification.util.isValidNotification
import app.ui.toastDebug
import app.logging.logError
import app.errors.asOptional
import app.notification.builder.MessageNotification
import java.util.concurrent.Callable
import kr.mellevo.common.feature.notification.model.NotificationChannelSetting
import kr.mellevo.common.feature.notification.model.NotificationDto
import kr.mellevo.lib.common.Optional

class NotificationBuildCallable<V>(
    private val stateComponent: PushNotifier,
    private val notification: NotificationDto,
    private val channelSetting: NotificationChannelSetting
) : Callable<Optional<NotificationBuilder>> {
    override fun call(): Optional<NotificationBuilder> {
        return if (notification.isValidNotification()) {
            MessageNotification(stateComponent.context, channelSetting, notification, null).asOptional()
        } else {
            // The exception has no message. It is created only so that the rejected notification
            // appears in the error log and the debug toast.
            val exception = IllegalStateException()
            logError(exception, exception)
            exception.toastDebug()
            Optional.none()
        }
    }
}

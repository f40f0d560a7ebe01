/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is wrapped as a RawPush of
 * its data map and sent time and handed to PushNotifier. Each newly issued token makes
 * PushTokenController register again.
 */
package kr.mellevo.pairing.owner.feature.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kr.mellevo.common.feature.push.model.RawPush
import kr.mellevo.pairing.owner.OwnerApplication
import app.chat.connection.PushNotifier
import app.chat.connection.PushTokenController

/**
 * 푸시
 */
class OwnerFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushController: PushTokenController

    @Inject
    lateinit var notificationController: PushNotifier

    override fun onCreate() {
        super.onCreate()
        // Injection has to happen here, before any message or token callback reads the lateinit
        // fields.
        OwnerApplication.context.appComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        notificationController.handlePushMessage(
            rawPush = remoteMessage.run { RawPush(data, sentTime) }
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        pushController.registerPushToken()
    }
}

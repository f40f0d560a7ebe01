package kr.mellevo.pairing.owner.feature.push

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.Shadows.shadowOf
import start.Host

/**
 * The phone's part of FCM for tests: Firebase set up as the build's google-services values and the merged
 * manifest's component list would set it (neither is in this build), and a token issued and stored as Play
 * services and firebase-messaging do before they call onNewToken.
 */
object Fcm {
    private const val SENDER_ID = "100000000001"

    /** Makes [token] this device's FCM token: what FirebaseMessaging.getToken() then answers. */
    fun issue(token: String) {
        val application = Host.application
        if (FirebaseApp.getApps(application).singleOrNull()?.applicationContext != application) {
            // Firebase keeps its app and token store in statics, which outlive the application of an earlier test.
            FirebaseApp.clearInstancesForTest()
            FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
            shadowOf(application.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = application.packageName
                name = "com.google.firebase.components.ComponentDiscoveryService"
                metaData = Bundle().apply {
                    for (registrar in listOf("com.google.firebase.messaging.FirebaseMessagingRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar")) {
                        putString("com.google.firebase.components:$registrar", "com.google.firebase.components.ComponentRegistrar")
                    }
                }
            })
            FirebaseApp.initializeApp(
                application,
                FirebaseOptions.Builder().setApplicationId("1:$SENDER_ID:android:0000000000000001").setApiKey("test-api-key")
                    .setProjectId("owner-test").setGcmSenderId(SENDER_ID).build(),
            )
            FirebaseMessaging.getInstance()
        }
        // firebase-messaging's token store: the token for this sender, with the app version and time it was issued.
        application.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|$SENDER_ID|*", """{"token":"$token","appVersion":"72","timestamp":${System.currentTimeMillis()}}""")
            .commit()
    }
}

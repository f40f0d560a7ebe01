// A stand-in for firebase-crashlytics (not served here): the members the app calls. It reports
// nothing remote; it only keeps the collection switch and the user id, and logs what is recorded.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    /**
     * Starts false here; real Crashlytics collects by default unless the manifest turns it off.
     */
    var isCrashlyticsCollectionEnabled: Boolean = false
        private set
    var userId: String? = null
        private set

    fun recordException(throwable: Throwable) {
        if (isCrashlyticsCollectionEnabled) Log.w(TAG, "recordException", throwable)
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

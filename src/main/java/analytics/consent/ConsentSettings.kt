/*
 * Holds optional ad-storage and analytics-storage consent statuses and turns them into a
 * FirebaseAnalytics consent map, leaving out any type whose status is null.
 */
package analytics.consent

import com.google.firebase.analytics.FirebaseAnalytics

class ConsentSettings {

    var adStorage: FirebaseAnalytics.ConsentStatus? = null

    var analyticsStorage: FirebaseAnalytics.ConsentStatus? = null

    fun asMap() = mutableMapOf<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>().apply {
        adStorage?.let { put(FirebaseAnalytics.ConsentType.AD_STORAGE, it) }
        analyticsStorage?.let { put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, it) }
    }
}

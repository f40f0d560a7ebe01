// A stand-in for firebase-analytics-ktx (not served here): the `Firebase.analytics` extension,
// which hands out the served FirebaseAnalytics of the default app.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)

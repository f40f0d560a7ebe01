// A stand-in for firebase-messaging-ktx (not served here): the `Firebase.messaging` extension,
// which hands out the served FirebaseMessaging of the default app.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()

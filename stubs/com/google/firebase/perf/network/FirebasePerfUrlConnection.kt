// A stand-in for firebase-perf (not served here): FirebasePerfUrlConnection.openStream, which opens
// the URL's stream directly; nothing is measured.
package com.google.firebase.perf.network

import java.io.InputStream
import java.net.URL

object FirebasePerfUrlConnection {

    @JvmStatic
    fun openStream(url: URL): InputStream = url.openStream()
}

/*
 * Wraps a Play services Status in an exception so that a caller can launch its resolution from an
 * Activity. The outcome comes back to that Activity under the given requestCode.
 */
package kr.mellevo.lib.security.credential

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.Status

class ResolvableCredentialException(
    private val status: Status
) : Exception() {

    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        status.startResolutionForResult(activity, requestCode)
    }
}

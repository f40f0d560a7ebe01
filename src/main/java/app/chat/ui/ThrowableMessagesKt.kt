/*
 * Builds a user-facing message from a throwable: its own message when not blank, otherwise a
 * fallback.
 */
package app.chat.ui

import android.content.Context
import app.errors.orElse
import kr.mellevo.pairing.owner.R

fun Throwable.getServiceMessage(context: Context?): String {
    return message.takeUnless { it.isNullOrBlank() }.orElse {
        // Debug builds show the class name; otherwise a null context yields an empty string.
        if (BuildFlags.DEBUG) javaClass.simpleName
        else context?.getString(R.string.alert_common_service_error).orEmpty()
    }
}

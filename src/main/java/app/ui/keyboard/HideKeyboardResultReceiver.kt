/*
 * Forwards the result code that the input method manager reports for a hide request to a Kotlin
 * callback, on the handler's thread.
 */
package app.ui.keyboard

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

internal class HideKeyboardResultReceiver(
    private val onResult: (Int) -> Unit,
    handler: Handler
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        onResult(resultCode)
    }

}

/*
 * Checks how ErrorHandler turns an API error into a toast and, for session errors, into a call to
 * its sign-out callback, which is counted in signOuts. shownFor wraps a code, a fixed server
 * message and optional extras in an Api2Exception and passes it to onError. It then drains the
 * main looper and returns the text of the latest toast.
 */
package app.error.handling

import android.os.Looper
import app.bundle.ContextSupplier
import app.devtools.App
import app.serialization.moshi.MoshiSerializer
import com.squareup.moshi.Moshi
import kr.mellevo.common.network.structure.api2.model.Api2Exception
import kr.mellevo.pairing.owner.R
import kr.mellevo.protocol.ErrorCode
import kr.mellevo.protocol.ErrorDTO
import kr.mellevo.protocol.ExtraKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ErrorHandlerTest {

    private var signOuts = 0
    /**
     * JUnit creates a new instance for each test, so the count always starts at 0 and only grows
     * by one for each forced sign-out.
     */
    private val handler = ErrorHandler(ContextSupplier { App.context }) { signOuts++ }

    private fun shownFor(code: ErrorCode, extra: Map<String, String?>? = null): String {
        val error = Api2Exception(emptyMap(), "http://localhost/Owner/Test", ErrorDTO(code, "server says no", extra), MoshiSerializer(Moshi.Builder().build()))
        handler.onError(error)
        // The toast is posted on the main looper, so it shows only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun sessionErrorCodesForceSignOutAndOthersShowTheServerMessage() {
        val loggedOut = App.context.getString(R.string.alert_connection_error_logout)
        for (code in listOf(ErrorCode.AUTHORIZATION_REQUIRED, ErrorCode.INVALID_ACCESS_TOKEN, ErrorCode.TOKEN_EXPIRED)) {
            assertEquals(loggedOut, shownFor(code))
        }
        // Three session codes in the loop give three sign-outs, one each.
        assertEquals(3, signOuts)

        assertEquals("server says no", shownFor(ErrorCode.BAD_REQUEST))
        // For the legacy code, the number from the extras under LEGACY_API_ERROR_CODE is appended
        // in parentheses: "server says no" with "42" becomes "server says no (42)".
        assertEquals("server says no (42)", shownFor(ErrorCode.LEGACY_API_ERROR, mapOf(ExtraKeys.LEGACY_API_ERROR_CODE.name to "42")))
        // Still 3: ordinary errors show the message without signing out.
        assertEquals(3, signOuts)
    }
}

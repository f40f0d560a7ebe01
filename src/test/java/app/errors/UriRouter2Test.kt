package app.errors

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriRouter2Test {

    private val router = UriRouter2.create<String> {
        scheme("mellevo-pairing-owner") {
            authority("cs") {
                path("notice").leaf { "notice ${it.firstParam("id")}" }
                leaf { "cs" }
            }
            authority("browser") {
                default { "browser" }
                path("internal").default { "internal" }
            }
        }
    }

    @Test
    fun leavesMatchExactlyAndTheLongestDefaultWins() {
        assertEquals("notice 7", router[Uri.parse("mellevo-pairing-owner://cs/notice?id=7")])
        assertEquals("cs", router[Uri.parse("mellevo-pairing-owner://cs")])
        assertEquals("internal", router[Uri.parse("mellevo-pairing-owner://browser/internal/page")])
        assertEquals("browser", router[Uri.parse("mellevo-pairing-owner://browser/other")])
        assertNull(router[Uri.parse("mellevo-pairing-owner://unknown/notice")])
    }
}

package app.network

import android.os.Looper
import app.error.handling.ErrorHandler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kr.mellevo.common.network.structure.api2.model.Api2Exception
import kr.mellevo.pairing.owner.di.DaggerAppComponent
import kr.mellevo.protocol.ErrorCode
import kr.mellevo.protocol.pairing.GetOwnerPreferenceParams
import kr.mellevo.protocol.pairing.GetOwnerPreferenceResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host

@RunWith(RobolectricTestRunner::class)
class OwnerApiTest {
    private val graph = Host.application.appComponent as DaggerAppComponent
    private val server = Host.serve()

    @After
    fun stop() = server.stop()

    private fun preference() = graph.ownerDeviceApiProvider.get().getOwnerPreference(GetOwnerPreferenceParams()).test().await()

    // The host account's callbacks come on the main looper, which the test thread runs.
    private fun <T : Any> Single<T>.await(): T = test().apply { while (!await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle() }.values().single()

    @Test
    fun ownerPreferenceComesFromTheSavedEndpointWithTheHostsToken() {
        val owner = Host.signIn(server, agreed = false)
        graph.accountPrefProvider.get().getOrPeekAuthToken(true).await()

        val preference = preference().values().single<GetOwnerPreferenceResult>().preference!!

        assertEquals(listOf(owner.id, owner.name, owner.point, false), listOf(preference.owner?.id, preference.owner?.name, preference.ownerPoint, preference.termsAgreement?.agreed))
    }

    @Test
    fun missingOrExpiredTokenGetsTheSessionErrorThatSignsOut() {
        val owner = server.state.addOwner("Lee", "lee@example.com", "010-1111-1111")
        server.state.addSession("old", owner, expiresAt = 0)
        var signOuts = 0
        val handler = ErrorHandler(graph.contextSupplierProvider.get()) { signOuts++ }

        val missing = preference().errors().single() as Api2Exception
        graph.accountPrefProvider.get().authTokenCache.setSingle("old").blockingGet()
        val expired = preference().errors().single() as Api2Exception
        handler.onError(missing)
        handler.onError(expired)

        assertEquals(listOf(ErrorCode.AUTHORIZATION_REQUIRED, ErrorCode.TOKEN_EXPIRED), listOf(missing.returnCode, expired.returnCode))
        assertEquals(2, signOuts)
    }
}

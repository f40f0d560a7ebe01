/*
 * Turns each signal into a stream of the stored owner preference. Every emitted value is mapped to
 * the owner's ID, so downstream code sees an Optional ID string.
 */
package app.owner.account

import app.errors.Irrelevant
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.OwnerApplication
import kr.mellevo.protocol.pairing.GetOwnerPreferenceResult
import org.reactivestreams.Publisher

class OwnerUserIdMapper(private val application: OwnerApplication) : Function<Irrelevant, Publisher<out Optional<String>>> {

    override fun apply(t: Irrelevant): Publisher<out Optional<String>> {
        return application.accountPref.get().ownerPreference.flowable().map(OwnerIdExtractor())
    }

    /**
     * Both casts are unchecked. Each present value must be a GetOwnerPreferenceResult, or a
     * ClassCastException is thrown.
     */
    class OwnerIdExtractor<T : Any, R : Any> : Function<Optional<T>, Optional<R>> {

        override fun apply(t: Optional<T>): Optional<R> {
            val result = t.map {
                val result = it as GetOwnerPreferenceResult
                val preference = result.preference

                // R is erased, so this cast is not checked here. A wrong type shows up only where
                // a caller uses the value.
                preference?.owner?.id as R
            }
            return result
        }
    }
}

/*
 * Passes only EndpointViewModel.ForceLoaded values, so a cast to that type after it cannot fail.
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

object ForceLoadedFilter : Predicate<Any> {
    override fun test(it: Any)
            = it is EndpointViewModel.ForceLoaded
}

/*
 * Casts each value to ForceLoaded; any other type throws ClassCastException, so filter first.
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

object ForceLoadedMapper : Function<Any, EndpointViewModel.ForceLoaded> {
    override fun apply(it: Any)
            = it as EndpointViewModel.ForceLoaded
}

/*
 * Builds an EndpointAddress from five strings, passing them in order t1 to t5 as the constructor's
 * positional arguments.
 */
package app.developer.endpoint.factory

import io.reactivex.functions.Function5
import kr.mellevo.common.network.endpoint.EndpointAddress

class EndpointAddressCombiner : Function5<String, String, String, String, String, EndpointAddress> {

    override fun apply(
        t1: String,
        t2: String,
        t3: String,
        t4: String,
        t5: String
    ) = EndpointAddress(t1, t2, t3, t4, t5)
}

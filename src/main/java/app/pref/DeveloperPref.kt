/*
 * Holds developer settings under the "developer" domain: overwriteEndpoint is stored in normal
 * storage with an EndpointAddress default, while endpointAddress builds a new EndpointAddress on
 * each read without consulting it.
 */
package app.pref

import app.prefs.bundle.ContextBundle
import app.prefs.bundle.PrefBundle
import kr.mellevo.common.network.endpoint.EndpointAddress

class DeveloperPref(
    contextBundle: ContextBundle
) : PrefBundle(contextBundle, "developer") {

    val overwriteEndpoint = normal.defineObject("overwrite_endpoint", EndpointAddress())

    val endpointAddress: EndpointAddress
        get() = EndpointAddress()
}

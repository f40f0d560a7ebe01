/*
 * Injects an EndpointViewModel, and plus with a module yields an injector for the activity.
 */
package app.developer.endpoint.factory

import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

interface EndpointViewModelComponent {
    fun inject(target: EndpointViewModel)
    operator fun plus(module: EndpointViewModelModule): EndpointInjector
}

/*
 * Contract for injecting dependencies into an EndpointActivity.
 */
package app.developer.endpoint.factory

interface EndpointInjector {
    fun inject(target: EndpointActivity)
}

package app.developer.endpoint.factory

import app.errors.Singleton

class BackPressHandler(
    private val view: EndpointView
) : (Singleton) -> Unit {

    override fun invoke(singleton: Singleton) {
        view.onBackPressed()
    }
}

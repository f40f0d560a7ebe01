/*
 * Turns any incoming Irrelevant event into a back press on the activity, ignoring the value
 * itself.
 */
package app.developer.endpoint.factory

import app.errors.Irrelevant

class BackPressHandler(
    private val view: EndpointActivity
) : (Irrelevant) -> Unit {

    override fun invoke(singleton: Irrelevant) {
        view.onBackPressed()
    }
}

/*
 * Asks the view model to load its defaults on every incoming event.
 */
package app.developer.endpoint.factory

class LoadDefaultHandler(
    private val view: EndpointActivity
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        view.viewModel.loadDefault()
    }
}

/*
 * Forwards each confirm click event to the view model's onConfirm.
 */
package app.developer.endpoint.factory

class ConfirmClickHandler(
    private val view: EndpointActivity
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        view.viewModel.onConfirm()
    }
}

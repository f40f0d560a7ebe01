/*
 * Applies each emitted Boolean as the enabled state of the activity's confirm button.
 */
package app.developer.endpoint.factory

class ConfirmButtonEnabler(
    private val view: EndpointActivity
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        view.binding.buttonConfirm.isEnabled = enabled
    }
}

/*
 * On every event, hands the background view to the focus eater.
 */
package app.developer.endpoint.factory

class FocusEaterHandler(
    private val view: EndpointActivity
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        view.binding.focusEater.eatFocus(view.binding.background)
    }
}

package app.developer.endpoint.factory

class FocusEaterHandler(
    private val view: EndpointView
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        view.binding.focusEater.eatFocus(view.binding.background)
    }
}

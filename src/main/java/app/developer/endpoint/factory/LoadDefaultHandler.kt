package app.developer.endpoint.factory

class LoadDefaultHandler(
    private val view: EndpointView
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        view.viewModel.loadDefault()
    }
}

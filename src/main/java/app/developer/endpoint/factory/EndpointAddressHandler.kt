/*
 * Applies a loaded EndpointAddress in three steps: it releases the UI block with the given loading
 * spec, fills the editing fields from the address, then emits a ForceLoaded signal that carries
 * it.
 */
package app.developer.endpoint.factory

import kr.mellevo.common.network.endpoint.EndpointAddress
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

class EndpointAddressHandler(
    private val viewModel: EndpointViewModel,
    private val loadingSpec: LoadingSpec
) : (EndpointAddress) -> Unit {

    override fun invoke(it: EndpointAddress) {
        viewModel.blockUi(false, loadingSpec)
        viewModel.fillEditingFields(it)
        viewModel.emitSignal(EndpointViewModel.ForceLoaded(it))
    }
}

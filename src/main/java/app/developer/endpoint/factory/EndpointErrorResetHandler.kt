/*
 * Handles a failure the same way EndpointAddressHandler handles a loaded address, but with no
 * address: it unblocks the UI, fills the editing fields with null and emits ForceLoaded(null).
 */
package app.developer.endpoint.factory

import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

class EndpointErrorResetHandler(
    private val viewModel: EndpointViewModel,
    private val loadingSpec: LoadingSpec
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.blockUi(false, loadingSpec)
        viewModel.fillEditingFields(null)
        viewModel.emitSignal(EndpointViewModel.ForceLoaded(null))
    }
}

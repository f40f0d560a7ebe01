/*
 * On any error, emits an empty Optional to the view model's dictionary stream and discards the
 * throwable.
 */
package app.developer.endpoint.factory

import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

class EndpointErrorHandler(
    private val viewModel: EndpointViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.dictionary.onNext(Optional.none())
    }
}

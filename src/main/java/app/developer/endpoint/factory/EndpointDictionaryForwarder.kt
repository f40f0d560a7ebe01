/*
 * Pushes each optional debug endpoint dictionary result into the view model's dictionary stream,
 * so its subscribers receive it; an empty Optional is passed on unchanged.
 */
package app.developer.endpoint.factory

import kr.mellevo.common.network.endpoint.debug.model.GetDebugEndpointDictionaryResult
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

class EndpointDictionaryForwarder(
    private val viewModel: EndpointViewModel
) : (Optional<GetDebugEndpointDictionaryResult>) -> Unit {

    override fun invoke(it: Optional<GetDebugEndpointDictionaryResult>) {
        viewModel.dictionary.onNext(it)
    }
}

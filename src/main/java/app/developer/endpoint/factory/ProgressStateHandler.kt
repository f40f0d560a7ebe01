/*
 * Maps each BlockState to progress: when toBlock is true it shows progress with the state's spec,
 * and otherwise it hides it.
 */
package app.developer.endpoint.factory

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class ProgressStateHandler(
    private val view: EndpointActivity
) : (BaseViewModel.BlockState) -> Unit {

    override fun invoke(it: BaseViewModel.BlockState) {
        if (it.toBlock) view.showProgress(it.spec)
        else view.hideProgress()
    }
}

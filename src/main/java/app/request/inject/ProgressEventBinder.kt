/*
 * Shows the fragment's progress with the block spec when toBlock is true, and hides it otherwise.
 */
package app.request.inject

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class ProgressEventBinder(val presenter: RequestFragment) : (BaseViewModel.BlockState) -> Unit {

    override fun invoke(it: BaseViewModel.BlockState) = when (it.toBlock) {
        true -> presenter.showProgress(it.spec)
        else -> presenter.hideProgress()
    }
}

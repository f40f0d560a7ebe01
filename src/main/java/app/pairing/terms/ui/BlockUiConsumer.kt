/*
 * Applies each BlockState to the terms screen. While the state blocks, it shows progress using the
 * state's spec; otherwise it hides the progress indicator.
 */
package app.pairing.terms.ui

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class BlockUiConsumer(private val activity: TermsActivity) : (BaseViewModel.BlockState) -> Unit {
    override fun invoke(state: BaseViewModel.BlockState) {
        if (state.toBlock) activity.showProgress(state.spec) else activity.hideProgress()
    }
}

/*
 * Handles a failed item-list load by first releasing the INIT_REQUEST UI block and then replacing
 * the shown list with a single ErrorItem.
 */
package app.request.inject

import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.feature.request.RequestViewModel
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.LoadingKeys.INIT_REQUEST

class ItemListErrorHandler(val viewModel: RequestViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // The same LoadingSpec key is released here as in ItemListSubmitter, so the block is
        // cleared on both success and failure.
        viewModel.blockUi(false, LoadingSpec(INIT_REQUEST))
        viewModel.itemList.onNext(listOf(ItemHolder.ErrorItem))
    }
}

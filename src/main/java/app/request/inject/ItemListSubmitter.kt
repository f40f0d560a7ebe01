/*
 * Success path of the list load: it releases the INIT_REQUEST UI block and then publishes the
 * mapped rows to itemList. The block is released before the rows are emitted.
 */
package app.request.inject

import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.feature.request.RequestViewModel
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.LoadingKeys.INIT_REQUEST

class ItemListSubmitter(val viewModel: RequestViewModel) : (List<ItemHolder>) -> Unit {

    override fun invoke(list: List<ItemHolder>) {
        viewModel.blockUi(false, LoadingSpec(INIT_REQUEST))
        viewModel.itemList.onNext(list)
    }
}

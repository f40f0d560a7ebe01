/*
 * Switches the checkbox value into a Single that turns on the INIT_REQUEST UI block and then
 * re-emits the same value. Because of fromCallable, the block starts only when the Single is
 * subscribed, not when apply runs.
 */
package app.request.inject

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.feature.request.RequestViewModel
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.LoadingKeys.INIT_REQUEST

class LoadingOnCheckMapper(val viewModel: RequestViewModel) : Function<Boolean, SingleSource<out Boolean>> {

    override fun apply(it: Boolean): SingleSource<out Boolean> {
        return Single.fromCallable {
            viewModel.blockUi(true, LoadingSpec(INIT_REQUEST))
            it
        }
    }
}

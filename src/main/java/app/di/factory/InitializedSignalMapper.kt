/*
 * Adjusts a BlockState by whether the view model is initialized. It takes the first initialized
 * value, subscribing on the IO scheduler.
 */
package app.di.factory

import app.rx.operators.subscribeOnIo
import app.ui.LoadingStyle
import io.reactivex.Single
import io.reactivex.functions.Function
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel.BlockState
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class InitializedSignalMapper(val activity: DatePickerActivity) : Function<BlockState, Single<BlockState>> {
    override fun apply(blockSignal: BlockState): Single<BlockState> =
            activity.viewModel.initialized.first()
                    .subscribeOnIo()
                    .map { initialized ->
                        if (initialized) blockSignal else BlockState(blockSignal.toBlock, LoadingSpec(loadingResource = LoadingStyle.TRANSPARENT))
                    }
}

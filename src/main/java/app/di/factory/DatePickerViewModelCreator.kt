/*
 * Builds a fresh DatePickerViewModel on each call, typed as BaseViewModel so it can be registered
 * with ViewModelProviderFactory.
 */
package app.di.factory

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel

object DatePickerViewModelCreator : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        return DatePickerViewModel()
    }
}

/*
 * Dagger module that supplies an activity-scoped DatePickerViewModel. It also supplies a
 * ViewModelProvider.Factory that registers DatePickerViewModelCreator for that class.
 */
package app.di.factory

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import dagger.Module
import dagger.Provides
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel

@Module
class DatePickerModule(
    private val activity: BaseActivity,
    private val savedInstanceState: Bundle?,
    private val initFunction: (ViewModel) -> Unit = DatePickerModuleNoopInit
) {

    @Provides
    fun provideDatePickerViewModel(): DatePickerViewModel {
        // ViewModelProvider returns the instance the activity already stores and only creates one
        // when none exists, so every injection within one activity shares a single view model.
        return ViewModelProvider(activity, activity.viewModelProviderFactory).get(DatePickerViewModel::class.java)
    }

    @Provides
    fun provideViewModelProviderFactory(intentExtractor: BundleExtras, contextSupplier: ContextSupplier): ViewModelProvider.Factory {
        // The saved state and the init hook are passed to the factory together with the extras and
        // context supplier that Dagger resolves.
        return ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
            .provides(DatePickerViewModel::class, DatePickerViewModelCreator)
    }
}

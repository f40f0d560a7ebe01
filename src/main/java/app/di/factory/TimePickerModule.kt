/*
 * Dagger module that supplies a DatePickerViewModelImpl held by a dialog fragment, together with a
 * factory that registers TimePickerViewModelCreator for that class and carries the saved state and
 * init hook.
 */
package app.di.factory

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseDialogFragment
import dagger.Module
import dagger.Provides

@Module
class TimePickerModule(
    private val dialogFragment: BaseDialogFragment,
    private val savedInstanceState: Bundle?,
    private val initFunction: (ViewModel) -> Unit = TimePickerModuleNoopInit
) {

    @Provides
    fun providePairingBottomSheetTimePickerViewModel(): DatePickerViewModelImpl {
        // The view model comes from the dialog fragment's own store, so repeated injections into
        // the same fragment get one instance. It is created through the fragment's
        // viewModelProviderFactory only when none exists.
        return ViewModelProvider(dialogFragment, dialogFragment.viewModelProviderFactory).get(DatePickerViewModelImpl::class.java)
    }

    @Provides
    fun provideViewModelProviderFactory(intentExtractor: BundleExtras, contextSupplier: ContextSupplier): ViewModelProvider.Factory {
        return ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
            .provides(DatePickerViewModelImpl::class, TimePickerViewModelCreator)
    }
}

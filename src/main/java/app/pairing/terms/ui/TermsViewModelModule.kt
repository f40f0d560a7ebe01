/*
 * Supplies the terms view model and a factory that can build it from the activity's saved state,
 * extras and an optional init callback.
 */
package app.pairing.terms.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity

class TermsViewModelModule(
    private val activity: BaseActivity,
    private val savedInstanceState: Bundle?,
    private val initFunction: (ViewModel) -> Unit = {}
) {

    fun provideTermsViewModel(): TermsViewModel {
        // Returns the instance already stored for this activity if one exists, so the factory is
        // called only on the first request.
        val provider = ViewModelProvider(activity, activity.viewModelProviderFactory)
        return provider[TermsViewModel::class.java]
    }

    fun provideViewModelProviderFactory(
        intentExtractor: BundleExtras,
        contextSupplier: ContextSupplier
    ): ViewModelProvider.Factory {
        // Registers how the terms view model is created by the shared factory
        return ViewModelProviderFactory(
            savedInstanceState,
            initFunction,
            intentExtractor,
            contextSupplier
        ).provides(TermsViewModel::class) {
            // The constructor takes no arguments, so saved state and extras reach only the shared
            // factory.
            TermsViewModel()
        }
    }

}

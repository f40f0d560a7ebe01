/*
 * Supplies MainViewModel to the activity through androidx ViewModelProvider, with a factory that
 * builds it from saved state, an init callback, the intent extractor and a context supplier.
 */
package kr.mellevo.pairing.owner.feature.main

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity

class MainViewModelModule(
        private val activity: BaseActivity,
        private val savedInstanceState: Bundle?,
        private val initFunction: (ViewModel) -> Unit = {}
) {
    // The provider is keyed to the activity, so the same MainViewModel comes back for as long as
    // that activity's ViewModel store lives, rotations included.
    fun provideMainViewModel(): MainViewModel = ViewModelProvider(activity, activity.viewModelProviderFactory)
            .get(MainViewModel::class.java)

    // provides binds MainViewModel::class to its no-argument constructor. initFunction defaults to
    // a no-op.
    fun provideViewModelProviderFactory(
            intentExtractor: BundleExtras,
            contextSupplier: ContextSupplier
    ): ViewModelProvider.Factory = ViewModelProviderFactory(
            savedInstanceState, initFunction, intentExtractor, contextSupplier
    ).provides(MainViewModel::class) { MainViewModel() }
}

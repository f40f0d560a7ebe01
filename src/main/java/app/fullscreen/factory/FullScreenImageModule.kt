/*
 * Supplies the full-screen image view model for one activity. The provider factory is built from
 * the saved state, an init callback, intent extras and a context supplier, and registers
 * FullScreenImageViewModelFactory for the view model class. provideFullScreenImageViewModel asks a
 * ViewModelProvider scoped to the activity, using the activity's own factory.
 */
package app.fullscreen.factory

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel

class FullScreenImageModule(private val activity: BaseActivity,
                            private val savedInstanceState: Bundle?,
                            private val initFunction: (ViewModel) -> Unit = NoOpInitializer) {
    /**
     * A ViewModelProvider keyed on the activity returns the stored instance across configuration
     * changes and creates one only when none exists.
     */
    fun provideFullScreenImageViewModel(): FullScreenImageViewModel {
        return ViewModelProvider(activity, activity.viewModelProviderFactory).get(FullScreenImageViewModel::class.java)
    }

    fun provideViewModelProviderFactory(intentExtractor: BundleExtras,
                                        contextSupplier: ContextSupplier): ViewModelProvider.Factory {
        return ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
                .provides(FullScreenImageViewModel::class, FullScreenImageViewModelFactory)
    }

    /**
     * Default init callback that leaves the view model untouched.
     */
    object NoOpInitializer : (ViewModel) -> Unit {
        override fun invoke(viewModel: ViewModel) = Unit
    }

    /**
     * Creates a new view model on every invoke; it is registered for FullScreenImageViewModel in
     * provideViewModelProviderFactory.
     */
    object FullScreenImageViewModelFactory : () -> BaseViewModel {
        override fun invoke(): BaseViewModel = FullScreenImageViewModel()
    }
}

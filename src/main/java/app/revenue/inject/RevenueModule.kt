/*
 * Dagger module that connects RevenueViewModel to a fragment. The factory combines saved state, an
 * init callback, bundle extras and a context supplier, and builds RevenueViewModel with its
 * no-argument constructor.
 */
package app.revenue.inject

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseFragment
import dagger.Module
import dagger.Provides

@Module
class RevenueModule(
    private val fragment: BaseFragment,
    private val savedState: Bundle?,
    private val initFunction: (ViewModel) -> Unit = {}
) {


    @Provides
    fun provideViewModelProviderFactory(intentExtractor: BundleExtras, contextSupplier: ContextSupplier): ViewModelProvider.Factory {
        return ViewModelProviderFactory(
            savedState,
            initFunction,
            intentExtractor,
            contextSupplier
        ).provides(RevenueViewModel::class) { RevenueViewModel() }
    }

    @Provides
    fun provideRevenueViewModel(): RevenueViewModel {
        // Uses the factory already stored on the fragment, so that factory must be set before this
        // runs. ViewModelProvider reuses the existing instance for the same owner and class.
        return ViewModelProvider(fragment.fragment, fragment.viewModelProviderFactory).get(RevenueViewModel::class.java)
    }

}

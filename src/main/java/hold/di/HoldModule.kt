/*
 * Builds, per activity, the hold view model and the factory that creates it; the saved state, init
 * function, bundle extras and context supplier all go into that factory.
 */
package hold.di

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import dagger.Module
import dagger.Provides

/*
Provides the hold view model and the ViewModelProvider.Factory that creates it.
*/
@Module
class HoldModule constructor(
        private val activity: BaseActivity,
        private val savedInstanceState: Bundle?,
        private val initFunction: (ViewModel) -> Unit = {}
) {
    // ViewModelProvider keeps one HoldViewModel per activity owner, so repeated provides return
    // the same instance instead of building a new one.
    @Provides
    fun provideHoldViewModel(): HoldViewModel =
            ViewModelProvider(activity, activity.viewModelProviderFactory).get(HoldViewModel::class.java)

    @Provides
    fun provideViewModelProviderFactory(intentExtractor: BundleExtras, contextSupplier: ContextSupplier): ViewModelProvider.Factory {
        return ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
                .provides(
                        HoldViewModel::class,
                        { HoldViewModel() }
                )
    }

}

/*
 * Builds, per root activity, the RootViewModel and the factory that constructs it from saved
 * state, an init function, the bundle extras and a context supplier.
 */
package root.di

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import dagger.Module
import dagger.Provides
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel

/*
Provides the root view model and the ViewModelProvider.Factory that creates it.
*/
@Module
class RootViewModelModule constructor(
        private val activity: BaseActivity,
        private val savedInstanceState: Bundle?,
        private val initFunction: (ViewModel) -> Unit = {}
) {
    // ViewModelProvider keeps one RootViewModel per activity owner, so later provides return the
    // same instance across recreation.
    @Provides
    fun provideRootViewModel(): RootViewModel =
            ViewModelProvider(activity, activity.viewModelProviderFactory).get(RootViewModel::class.java)

    @Provides
    fun provideViewModelProviderFactory(intentExtractor: BundleExtras, contextSupplier: ContextSupplier): ViewModelProvider.Factory {
        // Registers only RootViewModel with the factory, paired with a no-argument constructor
        // lambda.
        return ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
                .provides(
                        RootViewModel::class,
                        { RootViewModel() }
                )
    }

}

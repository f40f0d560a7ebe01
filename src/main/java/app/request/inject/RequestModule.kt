/*
 * Dagger module that connects RequestViewModel to a fragment. The factory provider combines saved
 * state, an init callback, bundle extras and a context supplier, and registers RequestViewModel
 * with its no-argument constructor. The view model provider reads the factory from the fragment
 * itself, not from the provider above.
 */
package app.request.inject

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseFragment
import dagger.Module
import dagger.Provides
import kr.mellevo.pairing.owner.feature.request.RequestViewModel

@Module
class RequestModule(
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
        ).provides(RequestViewModel::class) { RequestViewModel() }
    }

    @Provides
    fun provideRequestViewModel(): RequestViewModel {
        // ViewModelProvider hands back the instance already held for this owner and class, and
        // creates one only on the first request.
        return ViewModelProvider(fragment.fragment, fragment.viewModelProviderFactory).get(RequestViewModel::class.java)
    }

}

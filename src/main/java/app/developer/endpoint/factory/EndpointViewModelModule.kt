/*
 * Supplies the endpoint screen's view model as two providers: a provider factory registered to
 * create EndpointViewModel, and the instance fetched through the activity's ViewModelProvider.
 */
package app.developer.endpoint.factory

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

class EndpointViewModelModule(
    private val activity: BaseActivity,
    private val savedInstanceState: Bundle?,
    private val initFunction: (ViewModel) -> Unit = EmptyInitializer
) {
    /**
     * Default initializer that leaves a newly created view model unchanged.
     */
    object EmptyInitializer : (ViewModel) -> Unit {
        override fun invoke(it: ViewModel) {}
    }

    fun provideViewModelProviderFactory(intentExtractor: BundleExtras, contextSupplier: ContextSupplier): ViewModelProvider.Factory {
        // The saved state, initializer, extras and context go to the factory, which builds
        // EndpointViewModel through EndpointViewModelFactory.
        return ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier).provides(EndpointViewModel::class, EndpointViewModelFactory)
    }

    fun provideEndpointViewModel(): EndpointViewModel {
        // Reads activity.viewModelProviderFactory rather than calling the method above, so that
        // field must already hold a factory able to create EndpointViewModel.
        return ViewModelProvider(activity, activity.viewModelProviderFactory).get(EndpointViewModel::class.java)
    }

    /**
     * Creates a new EndpointViewModel on every call.
     */
    object EndpointViewModelFactory : () -> BaseViewModel {
        override fun invoke(): BaseViewModel {
            return EndpointViewModel()
        }
    }
}

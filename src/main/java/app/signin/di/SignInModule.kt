/*
 * Supplies the sign-in view model and the factory that creates it. The view model is fetched
 * through a ViewModelProvider scoped to the activity, using the activity's
 * viewModelProviderFactory.
 */
package app.signin.di

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel

class SignInModule(
        private val activity: BaseActivity,
        private val savedInstanceState: Bundle?,
        private val initFunction: (ViewModel) -> Unit = {}
) {

    // Because the provider is keyed to the activity, repeated calls return the same instance for
    // as long as that activity's ViewModelStore holds it.
    fun provideSignInViewModel(): SignInViewModel = ViewModelProvider(activity, activity.viewModelProviderFactory)
            .get(SignInViewModel::class.java)

    // The factory receives savedInstanceState, initFunction and both suppliers, and it creates
    // SignInViewModel with its no-argument constructor.
    fun provideViewModelProviderFactory(
            intentExtractor: BundleExtras,
            contextSupplier: ContextSupplier
    ): ViewModelProvider.Factory = ViewModelProviderFactory(
            savedInstanceState, initFunction, intentExtractor, contextSupplier
    ).provides(SignInViewModel::class) { SignInViewModel() }
}

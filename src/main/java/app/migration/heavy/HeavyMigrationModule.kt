/*
 * Supplies the migration screen's view-model wiring to Dagger. It provides a factory that knows
 * how to build HeavyMigrationViewModel, and the view model itself, fetched through a
 * ViewModelProvider scoped to the module's activity.
 */
package app.migration.heavy

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.ContextSupplier
import app.bundle.BundleExtras as IntentExtractor
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import dagger.Module
import dagger.Provides
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

@Module
class HeavyMigrationModule(
    val activity: BaseActivity,
    val savedInstanceState: Bundle?,
    val initFunction: (ViewModel) -> Unit = NoOpInitFunction
) {

    @Provides
    fun provideViewModelProviderFactory(
        intentExtractor: IntentExtractor,
        contextSupplier: ContextSupplier
    ): ViewModelProvider.Factory {
        // Registers CreateViewModelAction as the builder for HeavyMigrationViewModel. That builder
        // takes no arguments, so the view model receives its dependencies through its @Inject
        // fields rather than its constructor.
        return ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
            .provides(HeavyMigrationViewModel::class, CreateViewModelAction)
    }

    @Provides
    fun provideHeavyMigrationViewModel(): HeavyMigrationViewModel {
        // Going through the activity's ViewModelStore means repeated calls for the same activity
        // return the same retained instance instead of a new one.
        return ViewModelProvider(activity, activity.viewModelProviderFactory).get(HeavyMigrationViewModel::class.java)
    }

    private object NoOpInitFunction : (ViewModel) -> Unit {

        override fun invoke(it: ViewModel) {
            // do nothing
        }
    }

    private object CreateViewModelAction : () -> BaseViewModel {

        override fun invoke(): BaseViewModel {
            return HeavyMigrationViewModel()
        }
    }
}

package app.di

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.permissions.Save
import app.permissions.StateProperty
import app.permissions.ViewModelPropertyBinder
import kr.mellevo.pairing.owner.OwnerApplication
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * [ViewModelProvider.Factory] implementation
 * for [BaseViewModel]s
 */
class ViewModelProviderFactory(
    /**
     * :NOTE: for initializing [StateProperty]s
     */
    private val savedInstanceState: Bundle?,

    /**
     * :NOTE: invoked on every created model
     */
    private val initFunction: (ViewModel) -> Unit = {},

    /**
     * Others
     *  - [BundleExtras] : extracting intent extras
     *  - [ContextSupplier] : handed to every created model
     */
    private val intentExtractor: BundleExtras,
    private val contextSupplier: ContextSupplier
) : ViewModelProvider.Factory {

    // Keyed by Kotlin class, because create converts the requested Java class with
    // modelClass.kotlin before the lookup.
    private val viewModelCreators = mutableMapOf<KClass<*>, () -> BaseViewModel>()

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class not registered through provides fails here, before injection or initFunction
        // runs.
        val model = viewModelCreators[modelClass.kotlin]?.invoke()
            ?: throw java.lang.IllegalArgumentException("Unsupported ViewModel Type.")

        // safety : BaseViewModel
        model as BaseViewModel

        // Injection and initFunction run before saved state is applied and before onCreate. That
        // way onCreate sees both the dependencies and the restored values.
        model.onInject(
            appComponent = OwnerApplication.context.appComponent,
            contextSupplier = contextSupplier
        )
        initFunction(model)

        // extract StateProperties
        // for values that are annotated with [Save]
        if (savedInstanceState != null) {

            // Only properties carrying Save and a non-null valueType are bound.
            // Binding happens only when a saved bundle exists, so a first launch skips it.
            val stateProperties = model::class.memberProperties
                .asSequence()
                .map { it as KProperty1<BaseViewModel, *> }
                .filter { kProperty ->
                    kProperty.annotations.any {
                        it is Save
                    }
                }
                .map { kProperty ->
                    StateProperty(model, kProperty)
                }
                .filter { it.valueType != null }
                .map {
                    ViewModelPropertyBinder(model, it)
                }
                .toList()
            stateProperties.forEach {
                it.applyFromInstanceState(
                    intentExtractor = intentExtractor,
                    savedInstanceState = savedInstanceState
                )
            }
        }
        model.onCreate()
        return model as? T ?: throw IllegalArgumentException("Creation Type Violation")
    }

    /** Provide [ViewModel] Type to create */
    fun provides(
        clazz: KClass<*>,
        creation: () -> BaseViewModel
    ): ViewModelProviderFactory {
        // A later call with the same class replaces the earlier creator. Returning this lets calls
        // be chained, as WebViewModule does.
        viewModelCreators[clazz] = creation
        return this
    }
}

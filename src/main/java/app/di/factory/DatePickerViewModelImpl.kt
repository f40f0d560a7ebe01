/*
 * Date picker view model whose @Inject fields are set in onInject, so they can only be read after
 * that call. checkedViewId starts at R.id.reserve_able.
 */
package app.di.factory

import app.bundle.ContextSupplier
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.permissions.Save
import app.di.OwnerComponent
import app.error.handling.ErrorHandler
import app.pref.di.Prefs
import app.relay.StateRelay
import javax.inject.Inject
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class DatePickerViewModelImpl : BaseViewModel() {

    /**
     * Prefs is a dagger.Lazy, so it is created on its first get.
     */
    @Inject
    lateinit var prefs: dagger.Lazy<Prefs>

    @Inject
    lateinit var logErrorFunctions: DebugErrorHandler

    @Inject
    lateinit var api2ErrorFunctions: ErrorHandler

    @Inject
    lateinit var dialogErrorFunctions: ToastErrorHandler

    @Save
    val checkedViewId: StateRelay<Int> = StateRelay.create(R.id.reserve_able)

    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        // A child component built from ErrorFunctionsProvider, wrapping the given context
        // supplier, fills the fields above.
        appComponent.plus(ErrorFunctionsProvider(contextSupplier)).inject(this)
    }
}

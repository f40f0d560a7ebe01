/*
 * View model whose preferences and error handlers are set by member injection when onInject runs.
 * Reading any of these lateinit fields before then throws. onInject builds a subcomponent from the
 * owner component with an ErrorModule over the given context supplier.
 */
package app.revenue.inject

import app.bundle.ContextSupplier
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.error.handling.ErrorHandler
import app.pref.di.Prefs
import dagger.Lazy
import javax.inject.Inject
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class RevenueViewModel : BaseViewModel() {


    /**
     * Lazy delays creating Prefs until get() is first called.
     */
    @Inject
    lateinit var prefs: Lazy<Prefs>

    @Inject
    lateinit var api2ErrorFunctions: ErrorHandler

    @Inject
    lateinit var dialogErrorFunctions: ToastErrorHandler

    @Inject
    lateinit var logErrorFunctions: DebugErrorHandler

    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent.plus(ErrorModule(contextSupplier)).inject(this)
    }


}

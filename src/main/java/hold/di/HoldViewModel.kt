/*
 * Hold screen view model whose preferences and error handlers are field-injected by the hold
 * component during onInject.
 */
package hold.di

import app.bundle.ContextSupplier
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.error.handling.ErrorHandler
import app.pref.di.Prefs
import dagger.Lazy
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

/*
All injected values must be set before they are read.
*/
class HoldViewModel: BaseViewModel() {

    lateinit var prefs: Lazy<Prefs>
    lateinit var api2ErrorFunctions: ErrorHandler
    lateinit var dialogErrorFunctions: ToastErrorHandler
    lateinit var logErrorFunctions: DebugErrorHandler

    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        // Wraps the supplier in a functions module so the handlers it provides read their context
        // through it.
        appComponent.plus(HoldFunctionsModule(contextSupplier)).inject(this)
    }
}

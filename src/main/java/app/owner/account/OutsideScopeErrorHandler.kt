/*
 * Handles AutoDispose's OutsideScopeException, which is raised when a stream is bound to a scope
 * that is not active.
 */
package app.owner.account

import com.uber.autodispose.OutsideScopeException
import io.reactivex.functions.Consumer
import kr.mellevo.pairing.owner.OwnerApplication

class OutsideScopeErrorHandler(application: OwnerApplication) : Consumer<OutsideScopeException> {

    // Outside-scope errors are ignored.
    override fun accept(t: OutsideScopeException?) {
    }
}

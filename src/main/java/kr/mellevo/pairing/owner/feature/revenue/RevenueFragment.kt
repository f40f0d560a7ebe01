/*
 * Hosts the revenue screen on a view-binding base fragment and inflates it through
 * BindingInflater. In onInject it builds a dependency subgraph that fills the view model and both
 * error handlers. That subgraph gets an error module holding a context supplier, and a revenue
 * module holding the fragment, the saved state and a callback for provided view models.
 */
package kr.mellevo.pairing.owner.feature.revenue

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.squareup.moshi.JsonClass
import javax.inject.Inject
import app.permissions.ResultIntentKeys
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.ui.base.ViewBindingFragment
import app.request.binding.RevenueBinding as FragmentRevenueBinding
import app.di.OwnerComponent
import app.revenue.inject.ErrorModule
import app.revenue.inject.RevenueModule
import app.revenue.inject.RevenueViewModel

class RevenueFragment : ViewBindingFragment<FragmentRevenueBinding>() {

    @Inject
    lateinit var viewModel: RevenueViewModel
    @Inject lateinit var logErrorFunctions: DebugErrorHandler
    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler

    override val bindingFactory get() = InflateHolder(BindingInflater)

    override fun onInject(
        appComponent: OwnerComponent,
        savedInstanceState: Bundle?
    ) {
        // Only a RevenueViewModel is routed to onProvide; any other ViewModel passed in is
        // ignored.
        val onProvide: (ViewModel) -> Unit = { vm ->
            when (vm) {
                is RevenueViewModel -> this.onProvide(vm)
            }
        }
        val contextSupplier: () -> Context = {
            fragment.context ?: appContext
        }
        appComponent
            .plus(ErrorModule(contextSupplier))
            .plus(RevenueModule(fragment, savedInstanceState, onProvide))
            .inject(this)
    }

    private fun onProvide(viewModel: RevenueViewModel) {
    }

    @JsonClass(generateAdapter = true)
    data class ResultSample(val sample: String = "sample") : ResultIntentKeys() {
    }
}

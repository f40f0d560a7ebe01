/*
 * A singleton function object that inflates the revenue binding, passing the inflater, parent and
 * attach flag straight to its inflate method.
 */
package kr.mellevo.pairing.owner.feature.revenue

import android.view.LayoutInflater
import android.view.ViewGroup
import app.request.binding.RevenueBinding as FragmentRevenueBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRevenueBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentRevenueBinding {
        return FragmentRevenueBinding.inflate(inflater, container, attachToRoot)
    }
}

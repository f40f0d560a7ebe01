/*
 * Subcomponent built from a RevenueModule that fills the injected members of a RevenueFragment.
 */
package app.revenue.inject

import dagger.Subcomponent
import kr.mellevo.pairing.owner.feature.revenue.RevenueFragment

@Subcomponent(modules = [RevenueModule::class])
interface RevenueSubcomponent {
    fun inject(target: RevenueFragment)
}

/*
 * Subcomponent over ErrorModule that injects RevenueViewModel and creates RevenueSubcomponent.
 */
package app.revenue.inject

import dagger.Subcomponent

@Subcomponent(modules = [ErrorModule::class])
interface RevenueComponent {
    fun inject(target: RevenueViewModel)

    fun plus(module: RevenueModule): RevenueSubcomponent
}

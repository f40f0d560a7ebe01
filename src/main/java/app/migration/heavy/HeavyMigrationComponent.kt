/*
 * Dagger subcomponent that injects HeavyMigrationViewModel and extends into the activity-level
 * injector.
 */
package app.migration.heavy

import dagger.Subcomponent

@Subcomponent(modules = [ErrorFunctionsModule::class])
interface HeavyMigrationComponent {

    fun inject(viewModel: HeavyMigrationViewModel)

    operator fun plus(module: HeavyMigrationModule): HeavyMigrationInjector
}

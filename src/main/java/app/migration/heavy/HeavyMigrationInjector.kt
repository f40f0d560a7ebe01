/*
 * Dagger subcomponent, built with HeavyMigrationModule, that injects HeavyMigrationActivity's
 * dependencies.
 */
package app.migration.heavy

import dagger.Subcomponent
import kr.mellevo.pairing.owner.basement.migration.view.HeavyMigrationActivity

@Subcomponent(modules = [HeavyMigrationModule::class])
interface HeavyMigrationInjector {

    fun inject(activity: HeavyMigrationActivity)
}

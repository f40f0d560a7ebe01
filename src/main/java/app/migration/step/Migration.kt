/*
 * Base for a migration step that runs as a Single and is tagged with a target version and a
 * weight.
 */
package app.migration.step

import io.reactivex.Single
import app.errors.Irrelevant

abstract class Migration(
    val toVersion: Int,
    val weight: MigrationWeight
) {

    abstract fun execute(): Single<Irrelevant>
}

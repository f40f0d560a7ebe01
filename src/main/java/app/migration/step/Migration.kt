package app.migration.step

import i.a.k0
import app.errors.Irrelevant

/**
 * Each step declares the version it migrates to and its weight.
 */
abstract class Migration(
    val toVersion: Int,
    val weight: MigrationWeight
) {

    /**
     * Subclasses perform the step here; the result carries no data.
     */
    abstract fun execute(): k0<Irrelevant>
}

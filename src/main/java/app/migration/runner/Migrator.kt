/*
 * Holds the units, the stored migrated version and the install version, and starts light or heavy
 * runs only while the stored version is below installVersion. Construction rejects units that
 * share a target version. Runs go through MigrationFlow, which uses toSingle to turn each unit
 * into a step.
 */
package app.migration.runner

import android.annotation.SuppressLint
import android.content.Context
import app.cache.list.PrefValue
import app.chat.ui.DebugErrorHandler
import app.errors.Irrelevant
import app.migration.step.Migration
import app.migration.step.MigrationWeight
import io.reactivex.functions.Function

class Migrator(
        val appContext: Context,
        val logErrorFunctions: DebugErrorHandler,
        val installVersion: Int,
        val migratedCode: PrefValue<Int>,
        val units: List<Migration>
) {

    init {
        // Only one migration may target a given version
        val duplicates = units.groupBy { it.toVersion }.filter { it.value.size > 1 }.keys
        // For example, two units with toVersion 4 give duplicates [4].
        if (duplicates.isNotEmpty())
            throw IllegalArgumentException("Various migrations for single version. versions=$duplicates")
    }

    class NeedMoreWeightException(val toVersion: Int) : IllegalArgumentException("Need more weight")

    /**
     * Blocks the calling thread until the light run ends. Any error becomes Irrelevant, so the
     * caller never gets an exception from the run.
     */
    @SuppressLint("CheckResult")
    fun runLightSync() = runLight().onErrorReturn(IrrelevantOnError).blockingGet()!!

    fun runLight() = needToRun().flatMap(MigrationFlow(this, MigrationWeight.LIGHT))

    /**
     * Stored 3 with installVersion 5 gives true. Stored 5 gives false.
     */
    fun needToRun() = migratedCode.get().map { installVersion > it }

    fun runHeavy() = needToRun().flatMap(MigrationFlow(this, MigrationWeight.HEAVY))

    /**
     * Feeds the value from migratedCode.get() into this unit's step for the given weight.
     */
    internal fun Migration.toSingle(weight: MigrationWeight) =
            migratedCode.get().flatMap(MigrationStep(this@Migrator, this, weight))

    private object IrrelevantOnError : Function<Throwable, Irrelevant> {

        override fun apply(it: Throwable) = Irrelevant
    }
}

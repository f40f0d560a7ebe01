/*
 * Applies one unit against the stored version it is given. It skips the unit when it is already
 * applied, and records the unit's version only after execute succeeds.
 */
package app.migration.runner

import app.logging.logDebug
import app.migration.step.Migration
import app.migration.step.MigrationWeight
import app.rx.operators.throwIfNot
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class MigrationStep(
        val migrator: Migrator,
        val unit: Migration,
        val migrationType: MigrationWeight
) : Function<Int, SingleSource<out Int>> {

    override fun apply(current: Int): SingleSource<out Int> {
        // Already applied: toVersion 3 with stored 5 writes 5 back and emits it.
        if (unit.toVersion <= current) return Single.just(current).flatMap { migrator.migratedCode.setSingle(current) }
        // A unit heavier than the run fails before executing, which ends the chain for this run.
        // If execute fails, the stored version is left unchanged.
        return Single.just(current)
                .throwIfNot(Migrator.NeedMoreWeightException(unit.toVersion)) { unit.weight.value <= migrationType.value }
                .flatMap { item -> Single.fromCallable { "Migration toVersion=${unit.toVersion} start".logDebug(unit) }.map { item } }
                .flatMap { unit.execute() }
                .flatMap { migrator.migratedCode.setSingle(unit.toVersion) }
                .flatMap { item -> Single.fromCallable { "Migration toVersion=${unit.toVersion} end".logDebug(unit) }.map { item } }
    }
}

/*
 * Runs the migration units, then a cache cleanup, as one sequential chain for a given weight, once
 * the caller has found migration is needed. The Migrator turns each unit into a Single that hands
 * the stored version to a MigrationStep. The first failure stops the chain. A too-heavy unit's
 * error gets a version log, and errors then meet the JustIrrelevant fallback before the end log.
 */
package app.migration.runner

import app.errors.ErrorHandler
import app.errors.Irrelevant
import app.logging.logDebug
import app.migration.cleanup.ClearCacheTask
import app.migration.step.MigrationWeight
import app.rx.operators.catchErrorFunctions
import app.rx.operators.irrelevant
import app.rx.operators.onCatchResumeNext
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class MigrationFlow(
        val migrator: Migrator,
        val migrationType: MigrationWeight
) : Function<Boolean, SingleSource<out Irrelevant>> {

    override fun apply(needToRun: Boolean): SingleSource<out Irrelevant> {
        // False means the stored version already reaches installVersion, so nothing is logged or
        // run.
        if (!needToRun) return Singles.irrelevant()
        // The fold nests each Single in the previous one's flatMap, so a unit is subscribed only
        // after the one before it succeeds. The seed 0 and the ints passed along are ignored,
        // since each step gets the stored version through toSingle.
        return Singles.irrelevant()
                .flatMap { item -> Single.fromCallable { "Migration forWeight=$migrationType start".logDebug(migrator) }.map { item } }
                .flatMap { item ->
                    // Units run one after another in version order, the cache cleanup last
                    migrator.units.asSequence()
                            .sortedBy { it.toVersion }
                            .plus(ClearCacheTask(migrator.appContext, migrator.logErrorFunctions))
                            .map { with(migrator) { it.toSingle(migrationType) } }.fold(Single.just(0)) { current, next -> current.flatMap { next } }
                            .map { item }
                }
                .catchErrorFunctions(IsWeightException, ErrorHandler.fromOnError(true) { "Invalid weight. toVersion=${(it as Migrator.NeedMoreWeightException).toVersion}".logDebug(migrator) })
                .onCatchResumeNext(JustIrrelevant)
                .flatMap { item -> Single.fromCallable { "Migration forWeight=$migrationType end".logDebug(migrator) }.map { item } }
    }

    /**
     * Singles out the error raised when a unit is heavier than the run allows.
     */
    private object IsWeightException : (Throwable) -> Boolean {

        override fun invoke(it: Throwable): Boolean = it is Migrator.NeedMoreWeightException
    }

    /**
     * Fallback that swaps any error for a Single of Irrelevant.
     */
    private object JustIrrelevant : (Throwable) -> SingleSource<Irrelevant> {

        override fun invoke(it: Throwable): SingleSource<Irrelevant> = Single.just(Irrelevant)
    }
}

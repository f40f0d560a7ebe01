/*
 * Adds Kotlin extension operators to RxJava Completable for completion checks, error mapping,
 * conditional follow-up work, scheduling and timeouts. The check operators hook doOnComplete, so a
 * failed check turns a normal completion into an error. The three catchError variants only swap
 * one error for another. onCatchComplete and onCatchResumeNext can end normally, but only for an
 * AlreadyCaughtThrowable. The flatRun family appends a ConditionalRun source with concatWith, so
 * its condition is read only after upstream completes.
 */
package app.rx.operators

import app.errors.ErrorHandler
import app.errors.predicateToCatcher
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.mellevo.lib.common.AlreadyCaughtThrowable
import java.util.concurrent.TimeUnit

/**
 * Runs predicate when upstream completes; if it returns false, the throwable from lazyError goes
 * downstream instead of completion. Upstream errors skip the check.
 */
fun <T> Completable.assert(
    predicate: () -> Boolean,
    lazyError: () -> Throwable = DefaultStateErrorSupplier
): Completable = doOnComplete {
  if (!predicate()) {
    throw lazyError()
  }
}


/**
 * Mirror of assert: a true predicate turns completion into the lazyError error.
 */
fun <T> Completable.assertNot(
    predicate: () -> Boolean,
    lazyError: () -> Throwable = NotDefaultStateErrorSupplier
): Completable = doOnComplete {
  if (predicate()) {
    throw lazyError()
  }
}


/**
 * Does not recover: an upstream error is re-emitted as catcher's result when conditional accepts
 * it, else unchanged. With conditional = { it is IOException }, an IOException is mapped and an
 * IllegalStateException passes as is.
 */
fun Completable.catchError(
    conditional: (Throwable) -> Boolean = CatchAllThrowable,
    catcher: (Throwable) -> Throwable
): Completable = onErrorResumeNext { throwable ->
  Completable.error(if (conditional(throwable)) catcher(throwable) else throwable)
}


/**
 * Same as catchError, but the replacement comes from the ErrorHandler's catcher.
 */
fun Completable.catchErrorFunctions(
    conditional: (Throwable) -> Boolean = CatchAllFunctionsThrowable,
    errorFunctions: ErrorHandler
): Completable = onErrorResumeNext { throwable ->
  Completable.error(if (conditional(throwable)) errorFunctions.catcher(throwable) else throwable)
}


fun Completable.catchErrorPredicate(
    conditional: (Throwable) -> Boolean = CatchAllPredicateThrowable,
    predicate: (Throwable) -> Boolean
): Completable = onErrorResumeNext { throwable ->
  Completable.error(if (conditional(throwable)) {
    // Converts predicate with predicateToCatcher and emits whatever that catcher returns for this
    // throwable.
    predicate.predicateToCatcher().invoke(throwable)
  } else {
    throwable
  })
}


/**
 * mapper is called and conditional is read only after upstream completes, once per subscription;
 * false just completes, and an upstream error skips both.
 */
inline fun Completable.flatRun(
    noinline conditional: () -> Boolean = FlatRunCondition,
    noinline mapper: () -> Completable
): Completable = concatWith(ConditionalRunCompletable(conditional, mapper))


/**
 * Like flatRun, but the Flowable's items are dropped and only its completion or error reaches
 * downstream.
 */
inline fun <R> Completable.flatRunFlowable(
    noinline conditional: () -> Boolean = FlatRunFlowableCondition,
    noinline mapper: () -> Flowable<R>
): Completable = concatWith(ConditionalRunFlowable(conditional, mapper))


inline fun <R> Completable.flatRunMaybe(
    noinline conditional: () -> Boolean = FlatRunMaybeCondition,
    noinline mapper: () -> Maybe<R>
): Completable = concatWith(ConditionalRunMaybe(conditional, mapper))


inline fun <R> Completable.flatRunSingle(
    noinline conditional: () -> Boolean = FlatRunSingleCondition,
    noinline mapper: () -> Single<R>
): Completable = concatWith(ConditionalRunSingle(conditional, mapper))



/**
 * The observeOn helpers move downstream signals to the named scheduler; the subscribeOn helpers
 * below move the subscription instead.
 */
fun Completable.observeOnComputation(): Completable = observeOn(Schedulers.computation())


fun Completable.observeOnIo(): Completable = observeOn(Schedulers.io())


fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())


fun Completable.observeOnTrampoline(): Completable = observeOn(Schedulers.trampoline())


/**
 * Completes only when the error is an AlreadyCaughtThrowable whose cause predicate accepts; any
 * other error passes through.
 */
fun Completable.onCatchComplete(
    predicate: (Throwable) -> Boolean = CatchAllCompleteThrowable
): Completable = onErrorComplete { throwable ->
  throwable is AlreadyCaughtThrowable && predicate(throwable.cause!!)
}


/**
 * Unwraps an AlreadyCaughtThrowable and continues with resumeFunction's source for its cause; the
 * default CompleteOnThrowable completes. Other errors are re-emitted.
 */
fun Completable.onCatchResumeNext(
    resumeFunction: (Throwable) -> CompletableSource = CompleteOnThrowable
): Completable = onErrorResumeNext { throwable ->
  when (throwable) {
    is AlreadyCaughtThrowable -> resumeFunction(throwable.cause!!)
    else -> Completable.error(throwable)
  }
}


fun Completable.subscribeOnComputation(): Completable = subscribeOn(Schedulers.computation())


fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())


fun Completable.subscribeOnMain(): Completable = subscribeOn(AndroidSchedulers.mainThread())


fun Completable.subscribeOnTrampoline(): Completable = subscribeOn(Schedulers.trampoline())


/**
 * defined is built once when throwIfNot is called, so every subscription throws that same
 * instance, unlike assert's lazyError.
 */
fun <T> Completable.throwIfNot(
    defined: Throwable = IllegalStateException(),
    predicate: () -> Boolean
): Completable = doOnComplete {
  if (!predicate.invoke()) throw defined
}


/**
 * Errors with a TimeoutException if upstream has not terminated within timeoutMillis.
 */
fun <T> Completable.timeoutMillis(timeoutMillis: Long): Completable = timeout(timeoutMillis, TimeUnit.MILLISECONDS)


/**
 * On timeout, switches to a source that throws lazyError(), so the error is created only when the
 * timeout fires.
 */
fun <T> Completable.timeoutMillis(
    timeoutMillis: Long,
    lazyError: () -> Throwable
): Completable = timeout(timeoutMillis, TimeUnit.MILLISECONDS, Completable.fromCallable { throw lazyError() })

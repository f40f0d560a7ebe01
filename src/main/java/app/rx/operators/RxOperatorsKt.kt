/*
 * Extension operators for RxJava 2 Flowable streams. They cover assertion and conditional-throw
 * steps, error rewriting, recovery limited to AlreadyCaughtThrowable, filters driven by
 * asynchronous Single<Boolean> checks, and helpers for streams of Optional. The flatRun and
 * switchRun families start a side job per item and re-emit the untouched item once that job
 * finishes. Flat variants let jobs overlap, while switch variants cancel the previous job when a
 * new item arrives. Most Defined variants act only on present Optionals, while Option variants
 * hand the possibly-null content to the callback. The Flowables helpers build retry and repeat
 * handlers with a fixed delay and an attempt cap.
 */
package app.rx.operators

import app.errors.ErrorHandler
import app.errors.Singleton
import app.errors.predicateToCatcher
import io.reactivex.rxkotlin.Flowables
import io.reactivex.BackpressureOverflowStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import kr.mellevo.lib.common.AlreadyCaughtThrowable
import kr.mellevo.lib.common.Optional
import org.reactivestreams.Publisher

/**
 * Passes each item unchanged when predicate holds; otherwise it throws the throwable lazyError
 * builds from that item, which map turns into an onError that ends the stream.
 */
fun <T> Flowable<T>.assert(
    predicate: (T) -> Boolean,
    lazyError: (T) -> Throwable = { IllegalStateException() }
): Flowable<T> {
    return map {
        if (predicate(it)) it
        else throw lazyError(it)
    }
}

/**
 * Inverse of assert: an item matching predicate ends the stream with lazyError(item), and a new
 * throwable is built for each failure.
 */
fun <T> Flowable<T>.assertNot(
    predicate: (T) -> Boolean,
    lazyError: (T) -> Throwable = { IllegalStateException() }
): Flowable<T> {
    return map {
        if (predicate(it)) throw lazyError(it)
        else it
    }
}

/**
 * Only rewrites the error and never recovers: the stream still terminates, with catcher's result
 * or, when conditional rejects the error, with the original throwable.
 */
fun <T> Flowable<T>.catchError(
    conditional: (Throwable) -> Boolean = { true },
    catcher: (Throwable) -> Throwable
): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable ->
        Flowable.error<T>(if (conditional(throwable)) catcher(throwable) else throwable)
    }
}

/**
 * Same flow as catchError, with the replacement throwable produced by errorFunctions.catcher.
 */
fun <T> Flowable<T>.catchErrorFunctions(
    conditional: (Throwable) -> Boolean = { true },
    errorFunctions: ErrorHandler
): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable ->
        Flowable.error<T>(if (conditional(throwable)) errorFunctions.catcher(throwable) else throwable)
    }
}

/**
 * Same flow as catchError, with the replacement produced by the catcher that predicateToCatcher
 * builds from predicate.
 */
fun <T> Flowable<T>.catchErrorPredicate(
    conditional: (Throwable) -> Boolean = { true },
    predicate: (Throwable) -> Boolean
): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable ->
        Flowable.error<T>(if (conditional(throwable)) predicate.predicateToCatcher()(throwable) else throwable)
    }
}

/**
 * Keeps items whose asynchronous check yields true. concatMapMaybe runs one check at a time, so
 * survivors keep source order: A then B stay A then B even if B's check would finish first. An
 * error from any check ends the stream.
 */
fun <T> Flowable<T>.concatFilter(conditional: (T) -> Single<Boolean>): Flowable<T> {
    return concatMapMaybe { item ->
        conditional(item).filter { it }.map { item }
    }
}

/**
 * Compares successive items by the string form of transform(item), so two distinct objects with
 * equal toString output count as unchanged; a null transform result compares as "null".
 */
fun <T> Flowable<T>.distinctUntilChangedAsString(transform: (T) -> Any? = { it }): Flowable<T> {
    return distinctUntilChanged { transform(it).toString() }
}

/**
 * Runs onNext with getOrNull() of each Optional and emits the Optional itself untouched.
 */
fun <T : Any> Flowable<Optional<T>>.doOnNextOption(onNext: (T?) -> Unit): Flowable<Optional<T>> {
    return doOnNext { option -> onNext(option.getOrNull()) }
}

/**
 * Keeps only items that pass the runtime check against the reified ResultType and casts them to
 * it.
 */
inline fun <reified ResultType> Flowable<*>.filterAs(type: Type = ResultType::class.java): Flowable<ResultType> {
    return filter { it is ResultType }.map { it as ResultType }
}

/**
 * Drops empty Optionals and those whose content fails predicate. Because && short-circuits,
 * predicate and getOrThrow run only when isDefined, so the later getOrThrow only sees items that
 * passed.
 */
fun <T : Any> Flowable<Optional<T>>.filterDefined(predicate: (T) -> Boolean = { true }): Flowable<T> {
    return filter { option ->
        option.isDefined && predicate(option.getOrThrow())
    }.map { it.getOrThrow() }
}

/**
 * predicate receives getOrNull(), so it also decides whether empty Optionals are kept.
 */
fun <T : Any> Flowable<Optional<T>>.filterOption(predicate: (T?) -> Boolean): Flowable<Optional<T>> {
    return filter { option -> predicate(option.getOrNull()) }
}

/**
 * lazyError is invoked only when the source completes without items; an upstream error reaches the
 * subscriber as raised.
 */
fun <T> Flowable<T>.firstOrError(lazyError: () -> Throwable): Single<T> {
    // Upstream errors are wrapped first so that an upstream NoSuchElementException
    // is not mistaken for an empty source
    return onErrorResumeNext { throwable: Throwable -> Flowable.error<T>(ThrowableWrapper(throwable)) }
        .firstOrError()
        .onErrorResumeNext { throwable: Throwable ->
            val error = when (throwable) {
                is ThrowableWrapper -> throwable.throwable
                is NoSuchElementException -> lazyError()
                else -> throwable
            }

            // Every branch above still ends the Single in error; this handler maps errors and
            // never recovers.
            Single.error<T>(error)
        }
}

/**
 * Takes the first Optional, or Optional.none() when the source completes empty; first cancels the
 * source after its first item.
 */
fun <T : Any> Flowable<Optional<T>>.firstOrNone(): Single<Optional<T>> {
    return first(Optional.none())
}

/**
 * Like concatFilter, but flatMapMaybe runs checks concurrently, so survivors come out in order of
 * check completion rather than source order.
 */
fun <T> Flowable<T>.flatFilter(conditional: (T) -> Single<Boolean>): Flowable<T> {
    return flatMapMaybe { item ->
        conditional(item).filter { it }.map { item }
    }
}

/**
 * A defined input yields one Optional per value from mapper's publisher (two values give two
 * Optionals), and an empty input yields a single Optional.none(). Inner streams are merged, so
 * outputs of different inputs may interleave.
 */
fun <T : Any, R : Any> Flowable<Optional<T>>.flatMapDefined(mapper: (T) -> Publisher<out R>): Flowable<Optional<R>> {
    return flatMap { option: Optional<T> ->
        if (option.isDefined) {
            Flowable.just(option.getOrThrow())
                .flatMap { value -> mapper(value) }
                .map { value -> Optional(value) }
        } else {
            // Empty inputs are kept as an explicit none rather than dropped, giving downstream one
            // output per empty input.
            Flowable.just(Optional.none())
        }
    }
}

/**
 * Maybe counterpart: defined content maps to at most one Optional. When mapper's Maybe completes
 * empty, that input yields nothing, while an empty input still yields Optional.none().
 */
fun <T : Any, R : Any> Flowable<Optional<T>>.flatMapMaybeDefined(mapper: (T) -> MaybeSource<out R>): Flowable<Optional<R>> {
    return flatMapMaybe { option: Optional<T> ->
        if (option.isDefined) {
            Maybe.just(option.getOrThrow())
                .flatMap { value -> mapper(value) }
                .map { value -> Optional(value) }
        } else {
            Maybe.just(Optional.none())
        }
    }
}

/**
 * mapper receives getOrNull(); a Maybe that completes empty emits nothing for that input.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatMapMaybeOption(mapper: (T?) -> MaybeSource<out R>): Flowable<R> {
    return flatMapMaybe {
        mapper(it.getOrNull())
    }
}

/**
 * Every input, empty or not, reaches mapper, and all returned publishers are merged into one
 * stream.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatMapOption(mapper: (T?) -> Publisher<out R>): Flowable<R> {
    return flatMap {
        mapper(it.getOrNull())
    }
}

/**
 * Single counterpart: each input yields exactly one Optional, so the output count matches the
 * input count, though concurrent Singles may finish out of order.
 */
fun <T : Any, R : Any> Flowable<Optional<T>>.flatMapSingleDefined(mapper: (T) -> SingleSource<out R>): Flowable<Optional<R>> {
    return flatMapSingle<Optional<R>> { option: Optional<T> ->
        if (option.isDefined) {
            Single.just(option.getOrThrow())
                .flatMap { value -> mapper(value) }
                .map { value -> Optional(value) }
        } else {
            Single.just(Optional.none())
        }
    }
}

/**
 * Each input produces exactly one R from mapper's Single, emitted in completion order.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatMapSingleOption(mapper: (T?) -> SingleSource<out R>): Flowable<R> {
    return flatMapSingle {
        mapper(it.getOrNull())
    }
}

/**
 * Runs mapper's Flowable as a side job and re-emits the original item once it completes. toList
 * waits for completion and discards the collected values, so a job that never completes holds its
 * item back. Items failing conditional pass straight through, and jobs of different items run
 * concurrently.
 */
fun <T, R> Flowable<T>.flatRun(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Flowable<R>
): Flowable<T> {
    return flatMapSingle { item ->
        if (conditional(item)) mapper(item).toList().map { item }
        else Single.just(item)
    }
}

/**
 * The item is emitted after mapper's Completable completes; an error from it ends the whole
 * stream.
 */
fun <T> Flowable<T>.flatRunCompletable(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Completable
): Flowable<T> {
    return flatMapSingle { item ->
        if (conditional(item)) mapper(item).andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Runs mapper only for a defined Optional whose content satisfies conditional; the Optional,
 * defined or empty, is re-emitted either way.
 */
fun <T : Any> Flowable<Optional<T>>.flatRunCompletableDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Completable
): Flowable<Optional<T>> {
    return flatMapSingle { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Both conditional and mapper receive getOrNull(), so empty Optionals can trigger the job too.
 */
fun <T : Any> Flowable<Optional<T>>.flatRunCompletableOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Completable
): Flowable<Optional<T>> {
    return flatMapSingle { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Defined counterpart of flatRun: the job's values are collected and discarded, and the original
 * Optional follows its completion.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatRunDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Flowable<R>
): Flowable<Optional<T>> {
    return flatMapSingle { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).toList().map { item }
        else Single.just(item)
    }
}

/**
 * ignoreElement treats both a success and an empty completion as done, so the item is re-emitted
 * in either case; only an error from the Maybe stops the stream.
 */
fun <T, R> Flowable<T>.flatRunMaybe(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Maybe<R>
): Flowable<T> {
    return flatMapSingle { item ->
        if (conditional(item)) mapper(item).ignoreElement().andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Combines the defined check of flatRunDefined with the Maybe handling of flatRunMaybe.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatRunMaybeDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Maybe<R>
): Flowable<Optional<T>> {
    return flatMapSingle { item ->
        if (item.isDefined && conditional(item.getOrThrow())) {
            mapper(item.getOrThrow()).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}

/**
 * Maybe job keyed on getOrNull(), so empty Optionals may run it as well.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatRunMaybeOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Maybe<R>
): Flowable<Optional<T>> {
    return flatMapSingle { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).ignoreElement().andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Flowable job keyed on getOrNull(); the Optional is re-emitted after the job completes.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatRunOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Flowable<R>
): Flowable<Optional<T>> {
    return flatMapSingle { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).toList().map { item }
        else Single.just(item)
    }
}

/**
 * The Single's value is discarded by map, which replaces it with the original item.
 */
fun <T, R> Flowable<T>.flatRunSingle(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Single<R>
): Flowable<T> {
    return flatMapSingle { item ->
        if (conditional(item)) mapper(item).map { item }
        else Single.just(item)
    }
}

/**
 * Single job only for defined content that satisfies conditional.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatRunSingleDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Single<R>
): Flowable<Optional<T>> {
    return flatMapSingle { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).map { item }
        else Single.just(item)
    }
}

/**
 * Single job keyed on getOrNull(), so empty Optionals may run it as well.
 */
fun <T : Any, R> Flowable<Optional<T>>.flatRunSingleOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Single<R>
): Flowable<Optional<T>> {
    return flatMapSingle { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).map { item }
        else Single.just(item)
    }
}

/**
 * Applies mapper through Optional.map and keeps the result wrapped as an Optional.
 */
fun <T : Any, R : Any> Flowable<Optional<T>>.mapDefined(mapper: (T) -> R): Flowable<Optional<R>> {
    return map { option -> option.map { mapper(it) } }
}

/**
 * Only the number and timing of items are kept; their values are replaced by Singleton.
 */
fun <T> Flowable<T>.mapIrrelevant(): Flowable<Singleton> {
    return map { Singleton }
}

/**
 * Unwraps each item into mapper's result, calling mapper with getOrNull().
 */
fun <T : Any, R> Flowable<Optional<T>>.mapOption(mapper: (T?) -> R): Flowable<R> {
    return map { option -> mapper(option.getOrNull()) }
}

/**
 * observeOn moves delivery to the operators below it onto the computation pool; work above keeps
 * its own thread.
 */
fun <T> Flowable<T>.observeOnComputation(): Flowable<T> {
    return observeOn(Schedulers.computation())
}

fun <T> Flowable<T>.observeOnIo(): Flowable<T> {
    return observeOn(Schedulers.io())
}

/**
 * Delivers downstream on the Android main thread, so work placed after this must be short.
 */
fun <T> Flowable<T>.observeOnMain(): Flowable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

/**
 * The trampoline scheduler queues work on the current thread instead of switching threads.
 */
fun <T> Flowable<T>.observeOnTrampoline(): Flowable<T> {
    return observeOn(Schedulers.trampoline())
}

/**
 * Buffers up to count items while downstream lags. On overflow, the oldest buffered item is
 * discarded and the empty lambda runs as the overflow action: with count 2 and A, B buffered, a
 * new C leaves B, C.
 */
fun <T> Flowable<T>.onBackpressureBufferLatest(count: Int): Flowable<T> {
    return onBackpressureBuffer(count.toLong(), {}, BackpressureOverflowStrategy.DROP_OLDEST)
}

/**
 * Recovers only from AlreadyCaughtThrowable, switching to the publisher resumeFunction builds from
 * its cause. The default empty Flowable simply completes the stream, and any other error is
 * re-raised. The cause must be non-null, since !! throws NullPointerException otherwise.
 */
fun <T> Flowable<T>.onCatchResumeNext(
    resumeFunction: (Throwable) -> Publisher<T> = { Flowable.empty() }
): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            resumeFunction(throwable.cause!!)
        } else {
            Flowable.error<T>(throwable)
        }
    }
}

/**
 * Same filter as onCatchResumeNext, but it emits one value computed from the cause and then
 * completes.
 */
fun <T> Flowable<T>.onCatchReturn(valueSupplier: (Throwable) -> T): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            Flowable.just(valueSupplier(throwable.cause!!))
        } else {
            Flowable.error<T>(throwable)
        }
    }
}

/**
 * Emits the same fixed item for every caught error and then completes.
 */
fun <T> Flowable<T>.onCatchReturnItem(item: T): Flowable<T> {
    return onErrorResumeNext { throwable: Throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            Flowable.just(item)
        } else {
            Flowable.error<T>(throwable)
        }
    }
}

/**
 * subscribeOn chooses the thread where subscription, and so the source's work, starts; when it is
 * applied several times, the call nearest the source wins.
 */
fun <T> Flowable<T>.subscribeOnComputation(): Flowable<T> {
    return subscribeOn(Schedulers.computation())
}

fun <T> Flowable<T>.subscribeOnIo(): Flowable<T> {
    return subscribeOn(Schedulers.io())
}

/**
 * Subscribes on the Android main thread, so a blocking source here blocks the UI.
 */
fun <T> Flowable<T>.subscribeOnMain(): Flowable<T> {
    return subscribeOn(AndroidSchedulers.mainThread())
}

/**
 * Subscribes on the current thread through the trampoline queue.
 */
fun <T> Flowable<T>.subscribeOnTrampoline(): Flowable<T> {
    return subscribeOn(Schedulers.trampoline())
}

/**
 * Like concatFilter, but a new item cancels the check still pending for the previous one, so a
 * slow check's item is dropped once a newer item arrives.
 */
fun <T> Flowable<T>.switchFilter(conditional: (T) -> Single<Boolean>): Flowable<T> {
    return switchMapMaybe { item ->
        conditional(item).filter { it }.map { item }
    }
}

/**
 * Switch counterpart of flatMapDefined: a new input cancels the previous input's inner publisher,
 * so only the latest input's mapped values keep flowing.
 */
fun <T : Any, R : Any> Flowable<Optional<T>>.switchMapDefined(mapper: (T) -> Publisher<out R>): Flowable<Optional<R>> {
    return switchMap { option: Optional<T> ->
        if (option.isDefined) {
            Flowable.just(option.getOrThrow())
                .flatMap { value -> mapper(value) }
                .map { value -> Optional(value) }
        } else {
            Flowable.just(Optional.none())
        }
    }
}

/**
 * A newer input cancels the pending Maybe; an empty input still yields Optional.none().
 */
fun <T : Any, R : Any> Flowable<Optional<T>>.switchMapMaybeDefined(mapper: (T) -> MaybeSource<out R>): Flowable<Optional<R>> {
    return switchMapMaybe { option: Optional<T> ->
        if (option.isDefined) {
            Maybe.just(option.getOrThrow())
                .flatMap { value -> mapper(value) }
                .map { value -> Optional(value) }
        } else {
            Maybe.just(Optional.none())
        }
    }
}

/**
 * Only the latest input's Maybe stays active; earlier pending results are dropped.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchMapMaybeOption(mapper: (T?) -> MaybeSource<out R>): Flowable<R> {
    return switchMapMaybe {
        mapper(it.getOrNull())
    }
}

/**
 * Only the latest input's publisher stays subscribed.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchMapOption(mapper: (T?) -> Publisher<out R>): Flowable<R> {
    return switchMap {
        mapper(it.getOrNull())
    }
}

/**
 * A newer input cancels the pending Single, so a superseded input yields no Optional.
 */
fun <T : Any, R : Any> Flowable<Optional<T>>.switchMapSingleDefined(mapper: (T) -> SingleSource<out R>): Flowable<Optional<R>> {
    return switchMapSingle<Optional<R>> { option: Optional<T> ->
        if (option.isDefined) {
            Single.just(option.getOrThrow())
                .flatMap { value -> mapper(value) }
                .map { value -> Optional(value) }
        } else {
            Single.just(Optional.none())
        }
    }
}

/**
 * Only the latest input's Single can emit.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchMapSingleOption(mapper: (T?) -> SingleSource<out R>): Flowable<R> {
    return switchMapSingle {
        mapper(it.getOrNull())
    }
}

/**
 * Switch counterpart of flatRun: a new item cancels the previous item's job, and that item is then
 * never emitted. If A's job is still running when B arrives, only B comes out.
 */
fun <T, R> Flowable<T>.switchRun(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Flowable<R>
): Flowable<T> {
    return switchMapSingle { item ->
        if (conditional(item)) mapper(item).toList().map { item }
        else Single.just(item)
    }
}

/**
 * A newer item cancels the running Completable, and the older item is lost.
 */
fun <T> Flowable<T>.switchRunCompletable(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Completable
): Flowable<T> {
    return switchMapSingle { item ->
        if (conditional(item)) mapper(item).andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Defined check as in flatRunCompletableDefined, with switch cancellation.
 */
fun <T : Any> Flowable<Optional<T>>.switchRunCompletableDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Completable
): Flowable<Optional<T>> {
    return switchMapSingle { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Completable job keyed on getOrNull(), cancelled by newer items.
 */
fun <T : Any> Flowable<Optional<T>>.switchRunCompletableOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Completable
): Flowable<Optional<T>> {
    return switchMapSingle { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Defined Flowable job; a newer item cancels it before the old item is re-emitted.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchRunDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Flowable<R>
): Flowable<Optional<T>> {
    return switchMapSingle { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).toList().map { item }
        else Single.just(item)
    }
}

/**
 * Maybe job whose success or empty completion re-emits the item unless a newer item arrives first.
 */
fun <T, R> Flowable<T>.switchRunMaybe(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Maybe<R>
): Flowable<T> {
    return switchMapSingle { item ->
        if (conditional(item)) mapper(item).ignoreElement().andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Defined Maybe job with switch cancellation.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchRunMaybeDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Maybe<R>
): Flowable<Optional<T>> {
    return switchMapSingle { item ->
        if (item.isDefined && conditional(item.getOrThrow())) {
            mapper(item.getOrThrow()).ignoreElement().andThen(Single.just(item))
        } else {
            Single.just(item)
        }
    }
}

/**
 * Maybe job keyed on getOrNull(), cancelled by newer items.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchRunMaybeOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Maybe<R>
): Flowable<Optional<T>> {
    return switchMapSingle { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).ignoreElement().andThen(Single.just(item))
        else Single.just(item)
    }
}

/**
 * Flowable job keyed on getOrNull(), cancelled by newer items.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchRunOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Flowable<R>
): Flowable<Optional<T>> {
    return switchMapSingle { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).toList().map { item }
        else Single.just(item)
    }
}

/**
 * Single job; its value is replaced by the item unless a newer item cancels it.
 */
fun <T, R> Flowable<T>.switchRunSingle(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Single<R>
): Flowable<T> {
    return switchMapSingle { item ->
        if (conditional(item)) mapper(item).map { item }
        else Single.just(item)
    }
}

/**
 * Defined Single job with switch cancellation.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchRunSingleDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Single<R>
): Flowable<Optional<T>> {
    return switchMapSingle { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).map { item }
        else Single.just(item)
    }
}

/**
 * Single job keyed on getOrNull(), cancelled by newer items.
 */
fun <T : Any, R> Flowable<Optional<T>>.switchRunSingleOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Single<R>
): Flowable<Optional<T>> {
    return switchMapSingle { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).map { item }
        else Single.just(item)
    }
}

/**
 * Emits an item, then ignores further items for timeoutMillis after it.
 */
fun <T> Flowable<T>.throttleFirstMillis(timeoutMillis: Long): Flowable<T> {
    return throttleFirst(timeoutMillis, TimeUnit.MILLISECONDS)
}

/**
 * Emits the first item, then, after each window, the latest item seen during that window.
 */
fun <T> Flowable<T>.throttleLatestMillis(timeoutMillis: Long): Flowable<T> {
    return throttleLatest(timeoutMillis, TimeUnit.MILLISECONDS)
}

/**
 * Debounces: an item is emitted only after timeoutMillis pass with no newer item.
 */
fun <T> Flowable<T>.throttleWithTimeoutMillis(timeoutMillis: Long): Flowable<T> {
    return throttleWithTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
}

/**
 * Throws the one defined instance whenever predicate holds. The default IllegalStateException is
 * created once per throwIf call, so every failing item and subscription of that stream shares it.
 */
fun <T> Flowable<T>.throwIf(
    defined: Throwable = IllegalStateException(),
    predicate: (T) -> Boolean
): Flowable<T> {
    return map {
        if (predicate(it)) throw defined
        it
    }
}

/**
 * Inverse of throwIf: throws defined when predicate is false.
 */
fun <T> Flowable<T>.throwIfNot(
    defined: Throwable = IllegalStateException(),
    predicate: (T) -> Boolean
): Flowable<T> {
    return map {
        if (!predicate(it)) throw defined
        it
    }
}

/**
 * Fails with TimeoutException when the first item, or the gap after any item, exceeds
 * timeoutMillis.
 */
fun <T> Flowable<T>.timeoutMillis(timeoutMillis: Long): Flowable<T> {
    return timeout(timeoutMillis, TimeUnit.MILLISECONDS)
}

/**
 * Each Optional goes through getOrThrow, so an empty one ends the stream with whatever that call
 * throws.
 */
fun <T : Any> Flowable<Optional<T>>.unwrapOption(): Flowable<T> {
    return map { it.getOrThrow() }
}

/**
 * Pairs each error with its attempt number from 1 to count, and the timer's single tick is what
 * triggers the retry. With count 3, the first two caught errors wait delay and retry, and the
 * third fails the stream.
 */
fun Flowables.whenCatch(
    delay: Long = 3,
    unit: TimeUnit = TimeUnit.SECONDS,
    resetOnSuccess: Boolean = false,
    count: Int = 32767,
    scheduler: Scheduler? = null
): Function<in Flowable<Throwable>, out Publisher<*>> {
    // Retries only already caught errors, waiting before each attempt, at most count times
    return Function { errors: Flowable<Throwable> ->
        errors.zipWith(Flowable.range(1, count)) { error, attempt -> error to attempt }
            .flatMap { (error, attempt) ->
                if (error !is AlreadyCaughtThrowable || attempt >= count) Flowable.error<Long>(error)
                else if (scheduler != null) Flowable.timer(delay, unit, scheduler)
                else Flowable.timer(delay, unit)
            }
    }
}

/**
 * Each source completion reaches the handler, is held back by delay, and then signals the next
 * run; take(count) completes the handler after count completions.
 */
fun Flowables.whenEnd(
    delay: Long = 3,
    unit: TimeUnit = TimeUnit.SECONDS,
    resetOnSuccess: Boolean = false,
    count: Int = 32767,
    scheduler: Scheduler? = null
): Function<in Flowable<*>, out Publisher<*>> {
    // Repeats after a delay, at most count times
    return Function { ends: Flowable<*> ->
        val limited = ends.take(count.toLong())
        if (scheduler != null) limited.delay(delay, unit, scheduler) else limited.delay(delay, unit)
    }
}

/**
 * Same pairing and timing as whenCatch, but any throwable type qualifies for a retry.
 */
fun Flowables.whenError(
    delay: Long = 3,
    unit: TimeUnit = TimeUnit.SECONDS,
    resetOnSuccess: Boolean = false,
    count: Int = 32767,
    scheduler: Scheduler? = null
): Function<in Flowable<Throwable>, out Publisher<*>> {
    // Retries any error, waiting before each attempt, at most count times
    return Function { errors: Flowable<Throwable> ->
        errors.zipWith(Flowable.range(1, count)) { error, attempt -> error to attempt }
            .flatMap { (error, attempt) ->
                if (attempt >= count) Flowable.error<Long>(error)
                else if (scheduler != null) Flowable.timer(delay, unit, scheduler)
                else Flowable.timer(delay, unit)
            }
    }
}

/**
 * The T : Any bound rules out null items before they are wrapped.
 */
fun <T : Any> Flowable<T>.wrapOption(): Flowable<Optional<T>> {
    return map { Optional(it) }
}

/**
 * When the limit is exceeded, timeout switches to the fallback, whose callable throws lazyError().
 * The stream then fails with that throwable instead of TimeoutException, and lazyError runs only
 * on a timeout.
 */
fun <T> Flowable<T>.timeoutMillis(timeoutMillis: Long, lazyError: () -> Throwable): Flowable<T> {
    return timeout(
        timeoutMillis,
        TimeUnit.MILLISECONDS,
        Flowable.fromCallable<T> { throw lazyError() }
    )
}

/**
 * Empty Optionals fail through getOrThrow(defined), and the same defined instance is used for
 * every such item.
 */
fun <T : Any> Flowable<Optional<T>>.unwrapOption(defined: Throwable): Flowable<T> {
    return map { it.getOrThrow(defined) }
}

/**
 * Each subscription runs runnable, then emits one Singleton and completes; an exception from
 * runnable becomes onError.
 */
fun Flowables.irrelevant(runnable: () -> Unit = {}): Flowable<Singleton> {
    val supplier: () -> Singleton = {
        runnable()
        Singleton
    }

    return Flowable.fromCallable(supplier)
}

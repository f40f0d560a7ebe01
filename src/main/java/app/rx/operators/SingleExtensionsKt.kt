/*
 * Adds RxJava Single operators for values wrapped in the library's Optional, for side-effect steps
 * that re-emit the original item, for error rewriting and for semaphore-limited flatMap. The
 * Optional operators come in two kinds: "Defined" variants skip the work when the Optional is
 * empty, and "Option" variants pass null to the caller's lambdas instead. Each flatRun operator
 * subscribes to the inner source only when its conditional holds, waits for that source to finish,
 * drops its result and emits the upstream item. The flatMapWith operators share only the semaphore
 * the caller passes in, and release each permit when the mapped Single terminates or is disposed.
 */
package app.rx.operators

import app.errors.ErrorHandler
import app.errors.Irrelevant
import app.errors.predicateToCatcher
import io.reactivex.rxkotlin.Singles
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.NoSuchElementException
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kr.mellevo.lib.common.AlreadyCaughtThrowable
import kr.mellevo.lib.common.Optional
import org.reactivestreams.Publisher

/**
 * The reified type check runs at runtime, so a value of another type makes the Maybe complete
 * empty. For example, a Single emitting "a" filtered as Int gives an empty Maybe. The type
 * parameter is not read.
 */
inline fun <reified ResultType> Single<*>.filterAs(type: Type = ResultType::class.java): Maybe<ResultType> {
    return this.filter {
        it is ResultType
    }.map {
        @Suppress("UNCHECKED_CAST")
        (it as ResultType)
    }
}

/**
 * An empty Optional fails the filter before the predicate is called, because && short-circuits, so
 * the predicate only ever sees present values.
 */
inline fun <T : Any> Single<Optional<T>>.filterDefined(
        crossinline predicate: (T) -> Boolean = { true }
): Maybe<T> {
    return this.filter { option ->
        option.isDefined && predicate(option.getOrThrow())
    }.map { it.getOrThrow() }
}

/**
 * The predicate gets null for an empty Optional, and a passing value keeps its Optional wrapper.
 */
fun <T : Any> Single<Optional<T>>.filterOption(predicate: (T?) -> Boolean): Maybe<Optional<T>> {
    return this.filter { predicate(it.getOrNull()) }
}

/**
 * The fallback is chosen when this method is called, not when the Single is subscribed.
 */
fun <V : Any> Optional<V>.singleOrElse(other: V): Single<V> {
    return Single.just(this.getOrNull() ?: other)
}

/**
 * An empty Optional goes through getOrThrow inside map, so anything it throws becomes the Single's
 * error.
 */
fun <T : Any> Single<Optional<T>>.unwrapOption(): Single<T> {
    return this.map { it.getOrThrow() }
}
/**
 * The given throwable is handed to getOrThrow for the empty case.
 */
fun <T : Any> Single<Optional<T>>.unwrapOption(defined: Throwable): Single<T> {
    return this.map { it.getOrThrow(defined) }
}

fun <T : Any> Single<T>.wrapOption(): Single<Optional<T>> {
    return this.map { Optional(it) }
}

/**
 * Only errors wrapped in AlreadyCaughtThrowable are recovered, and the supplier receives the
 * wrapped cause rather than the wrapper. Any other error passes through unchanged.
 */
fun <T> Single<T>.onCatchReturn(valueSupplier: (Throwable) -> T): Single<T> {
    return onErrorResumeNext { throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            Single.just(valueSupplier(throwable.cause!!))
        } else {
            Single.error<T>(throwable)
        }
    }
}
/**
 * The same item instance is emitted on every recovered subscription.
 */
fun <T> Single<T>.onCatchReturnItem(item: T): Single<T> {
    return onErrorResumeNext { throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            Single.just(item)
        } else {
            Single.error<T>(throwable)
        }
    }
}
/**
 * Switches to the resume source only for AlreadyCaughtThrowable and passes it the cause. Other
 * errors are re-signalled.
 */
fun <T> Single<T>.onCatchResumeNext(
    resumeFunction: (Throwable) -> SingleSource<T>
): Single<T> {
    return onErrorResumeNext { throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            resumeFunction(throwable.cause!!)
        } else {
            Single.error<T>(throwable)
        }
    }
}


inline fun <T> Single<T>.mapIrrelevant(): Single<Irrelevant> {
    return this.map { Irrelevant }
}

// Runs the mapper once a permit is obtained and gives each permit taken back at most once.
inline fun <T, R> Single<T>.flatMapWith(
        semaphore: Semaphore,
        timeout: Long,
        unit: TimeUnit,
        crossinline mapper: (T) -> Single<R>
): Single<R> {
    // tryAcquire blocks the thread that subscribes for up to the timeout. When it times out,
    // acquired is false: the mapper still runs and doFinally releases nothing, so the permit count
    // stays balanced.
    return flatMap { item ->
        Single.fromCallable { semaphore.tryAcquire(timeout, unit) }
            .flatMap { acquired ->
                // Both the lock and the flag are created anew for each acquisition, so every
                // subscription gives back its own permit. The check-and-set under the lock stops
                // two concurrent doFinally calls from both releasing.
                val monitor = Any()
                var released = false
                // doFinally fires after success, after error and on disposal, so the permit comes
                // back on every path.
                mapper(item).doFinally {
                    synchronized(monitor) {
                        if (acquired && !released) {
                            released = true
                            semaphore.release()
                        }
                    }
                }
            }
    }
}

/**
 * acquire() blocks the subscribing thread with no time limit until a permit is free. If the thread
 * is interrupted, fromCallable turns the InterruptedException into the Single's error and no
 * permit is held.
 */
inline fun <T, R> Single<T>.flatMapWith(
        semaphore: Semaphore,
        crossinline mapper: (T) -> Single<R>
): Single<R> {
    return flatMap { item ->
        Single.fromCallable { semaphore.acquire() }
            .flatMap {
                // This is the same per-subscription guard as in the timed variant. Here a permit
                // is always held once the mapper runs.
                val monitor = Any()
                var released = false
                mapper(item).doFinally {
                    synchronized(monitor) {
                        if (!released) {
                            released = true
                            semaphore.release()
                        }
                    }
                }
            }
    }
}

/**
 * Passes the value when the predicate is false. When it is true, throws lazyError(value), which
 * map turns into an error signal.
 */
fun <T> Single<T>.assertNot(
    predicate: (T) -> Boolean,
    lazyError: (T) -> Throwable = { IllegalStateException() }
): Single<T> {
    return this.map {
        if (!predicate(it)) {
            it
        } else {
            throw lazyError(it)
        }
    }
}

/**
 * This is the inverse of assertNot: the value passes only when the predicate is true.
 */
fun <T> Single<T>.assert(
    predicate: (T) -> Boolean,
    lazyError: (T) -> Throwable = { IllegalArgumentException() }
): Single<T> {
    return this.map {
        if (predicate(it)) {
            it
        } else {
            throw lazyError(it)
        }
    }
}

/**
 * The default throwable is created once when throwIf is called, so every failing subscription
 * signals that same instance.
 */
fun <T> Single<T>.throwIf(
    defined: Throwable = IllegalStateException(),
    predicate: (T) -> Boolean
): Single<T> {
    return this.map {
        if (!predicate(it)) {
            it
        } else {
            throw defined
        }
    }
}

/**
 * This is the inverse of throwIf, and it shares that single throwable instance in the same way.
 */
fun <T> Single<T>.throwIfNot(
    defined: Throwable = IllegalStateException(),
    predicate: (T) -> Boolean
): Single<T> {
    return this.map {
        if (predicate(it)) {
            it
        } else {
            throw defined
        }
    }
}


/**
 * observeOn moves only the downstream signals onto the named scheduler, and work upstream of this
 * call is unaffected.
 */
fun <T> Single<T>.observeOnMain(): Single<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}
fun <T> Single<T>.observeOnIo(): Single<T> {
    return this.observeOn(Schedulers.io())
}
fun <T> Single<T>.observeOnTrampoline(): Single<T> {
    return this.observeOn(Schedulers.trampoline())
}
fun <T> Single<T>.observeOnComputation(): Single<T> {
    return this.observeOn(Schedulers.computation())
}

/**
 * subscribeOn sets where the subscription, and so the upstream work, starts, wherever it sits in
 * the chain.
 */
fun <T> Single<T>.subscribeOnMain(): Single<T> {
    return this.subscribeOn(AndroidSchedulers.mainThread())
}
fun <T> Single<T>.subscribeOnIo(): Single<T> {
    return this.subscribeOn(Schedulers.io())
}
fun <T> Single<T>.subscribeOnTrampoline(): Single<T> {
    return this.subscribeOn(Schedulers.trampoline())
}
fun <T> Single<T>.subscribeOnComputation(): Single<T> {
    return this.subscribeOn(Schedulers.computation())
}


/**
 * Never recovers: the error is always re-signalled, either rewritten by catcher or unchanged when
 * conditional rejects it. With the default conditional, every error goes through catcher.
 */
fun <T> Single<T>.catchError(
        conditional: (Throwable) -> Boolean = { true },
        catcher: (Throwable) -> Throwable
): Single<T> {
    return onErrorResumeNext { throwable ->
        Single.error<T>(
            if (conditional(throwable)) catcher(throwable)
            else throwable
        )
    }
}

/**
 * Works like catchError, but the replacement error comes from the handler's catcher.
 */
fun <T> Single<T>.catchErrorFunctions(
        conditional: (Throwable) -> Boolean = { true },
        errorFunctions: ErrorHandler
): Single<T> {
    return onErrorResumeNext { throwable ->
        Single.error<T>(
            if (conditional(throwable)) errorFunctions.catcher(throwable)
            else throwable
        )
    }
}

/**
 * A catcher is built from the predicate by predicateToCatcher for each matching error, and its
 * result is re-signalled.
 */
fun <T> Single<T>.catchErrorPredicate(
        conditional: (Throwable) -> Boolean = { true },
        predicate: (Throwable) -> Boolean
): Single<T> {
    return onErrorResumeNext { throwable ->
        Single.error<T>(
            if (conditional(throwable)) predicate.predicateToCatcher()(throwable)
            else throwable
        )
    }
}


/**
 * The callback gets null for an empty Optional, and the Optional itself is emitted unchanged.
 */
fun <T : Any> Single<Optional<T>>.doOnSuccessOption(onNext: (T?) -> Unit): Single<Optional<T>> {
    return doOnSuccess { onNext(it.getOrNull()) }
}

/**
 * mapper's value is discarded and the original item is emitted, but an error from mapper fails the
 * whole Single. For example, with item 5 and a mapper emitting "x", the result is 5.
 */
inline fun <T, R> Single<T>.flatRun(
        crossinline conditional: (T) -> Boolean = { true },
        crossinline mapper: (T) -> Single<R>
): Single<T> {
    return flatMap { item ->
        if (conditional(item)) mapper(item).map { item } else Single.just(item)
    }
}

/**
 * toList waits for the Flowable to complete and holds all its items in memory before re-emitting
 * the item. An empty Flowable still yields the item.
 */
inline fun <T, R> Single<T>.flatRunFlowable(
        crossinline conditional: (T) -> Boolean = { true },
        crossinline mapper: (T) -> Flowable<R>
): Single<T> {
    return flatMap { item ->
        if (conditional(item)) mapper(item).toList().map { item } else Single.just(item)
    }
}

/**
 * Both lambdas receive null for an empty Optional, so the mapper can run even when nothing is
 * present.
 */
inline fun <T : Any, R> Single<Optional<T>>.flatRunOption(
        crossinline conditional: (T?) -> Boolean = { true },
        crossinline mapper: (T?) -> Single<R>
): Single<Optional<T>> {
    return flatMap { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).map { item } else Single.just(item)
    }
}

/**
 * When the Optional is empty, the lambdas are not called and the Optional is re-emitted at once.
 */
inline fun <T : Any, R> Single<Optional<T>>.flatRunDefined(
        crossinline conditional: (T) -> Boolean = { true },
        crossinline mapper: (T) -> Single<R>
): Single<Optional<T>> {
    return flatMap { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).map { item } else Single.just(item)
    }
}

inline fun <T : Any, R> Single<Optional<T>>.flatRunFlowableOption(
        crossinline conditional: (T?) -> Boolean = { true },
        crossinline mapper: (T?) -> Flowable<R>
): Single<Optional<T>> {
    return flatMap { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).toList().map { item } else Single.just(item)
    }
}

inline fun <T : Any, R> Single<Optional<T>>.flatRunFlowableDefined(
        crossinline conditional: (T) -> Boolean = { true },
        crossinline mapper: (T) -> Flowable<R>
): Single<Optional<T>> {
    return flatMap { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).toList().map { item } else Single.just(item)
    }
}

/**
 * toSingle(item) makes an empty Maybe still emit the item, so only an error from mapper changes
 * the outcome.
 */
inline fun <T, R> Single<T>.flatRunMaybe(
        crossinline conditional: (T) -> Boolean = { true },
        crossinline mapper: (T) -> Maybe<R>
): Single<T> {
    return flatMap { item ->
        if (conditional(item)) mapper(item).map { _ -> item }.toSingle(item) else Single.just(item)
    }
}

inline fun <T : Any, R> Single<Optional<T>>.flatRunMaybeDefined(
        crossinline conditional: (T) -> Boolean = { true },
        crossinline mapper: (T) -> Maybe<R>
): Single<Optional<T>> {
    return flatMap { item ->
        if (item.isDefined && conditional(item.getOrThrow())) {
            mapper(item.getOrThrow()).map { _ -> item }.toSingle(item)
        } else {
            Single.just(item)
        }
    }
}

inline fun <T : Any, R> Single<Optional<T>>.flatRunMaybeOption(
        crossinline conditional: (T?) -> Boolean = { true },
        crossinline mapper: (T?) -> Maybe<R>
): Single<Optional<T>> {
    return flatMap { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).map { _ -> item }.toSingle(item) else Single.just(item)
    }
}

/**
 * Works as an asynchronous filter: false or an error from conditional decides the result, and
 * false yields an empty Maybe.
 */
fun <T> Single<T>.flatFilter(
        conditional: (T) -> Single<Boolean>
): Maybe<T> {
    return flatMapMaybe { item ->
        conditional(item).filter { it }.map { item }
    }
}

/**
 * andThen subscribes to the item Single only after the Completable completes. An error from the
 * Completable skips the item.
 */
inline fun <T> Single<T>.flatRunCompletable(
        crossinline conditional: (T) -> Boolean = { true },
        crossinline mapper: (T) -> Completable
): Single<T> {
    return flatMap { item ->
        if (conditional(item)) mapper(item).andThen(Single.just(item)) else Single.just(item)
    }
}

inline fun <T : Any> Single<Optional<T>>.flatRunCompletableDefined(
        crossinline conditional: (T) -> Boolean = { true },
        crossinline mapper: (T) -> Completable
): Single<Optional<T>> {
    return flatMap { item ->
        if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).andThen(Single.just(item)) else Single.just(item)
    }
}

inline fun <T : Any> Single<Optional<T>>.flatRunCompletableOption(
        crossinline conditional: (T?) -> Boolean = { true },
        crossinline mapper: (T?) -> Completable
): Single<Optional<T>> {
    return flatMap { item ->
        if (conditional(item.getOrNull())) mapper(item.getOrNull()).andThen(Single.just(item)) else Single.just(item)
    }
}

/**
 * A Single cannot complete empty, so emptiness is signalled as a NoSuchElementException error.
 */
fun Singles.empty(): Single<Irrelevant> {
    return Single.error<Irrelevant>(NoSuchElementException())
}

/**
 * The runnable runs on each subscription, not at assembly. Anything it throws becomes the error.
 */
fun Singles.irrelevant(
        runnable: () -> Unit = {}
): Single<Irrelevant> {
    return Single.fromCallable {
        runnable()
        Irrelevant
    }
}

/**
 * An empty Optional yields Optional.none without calling mapper. A present value is mapped and
 * wrapped again.
 */
fun <T : Any, R : Any> Single<Optional<T>>.flatMapDefined(
        mapper: (T) -> SingleSource<out R>
): Single<Optional<R>> {
    return flatMap { option ->
        if (option.isDefined) {
            Single.just(option.getOrThrow()).flatMap {
                mapper(it)
            }.map { Optional(it) }
        } else {
            Single.just(Optional.none<R>())
        }
    }
}


/**
 * Each item from the mapper's publisher is wrapped in its own Optional. An empty input gives
 * exactly one none item.
 */
fun <T : Any, R : Any> Single<Optional<T>>.flatMapSingleDefined(
        mapper: (T) -> Publisher<out R>
): Flowable<Optional<R>> {
    return flatMapPublisher { option ->
        if (option.isDefined) {
            Flowable.just(option.getOrThrow()).flatMap { mapper(it) }.map { Optional(it) }
        } else {
            Flowable.just(Optional.none<R>())
        }
    }
}

/**
 * The mapper gets null for an empty Optional and decides the whole output stream.
 */
fun <T : Any, R> Single<Optional<T>>.flatMapPublisherOption(
        mapper: (T?) -> Publisher<out R>
): Flowable<R> {
    return flatMapPublisher {
        mapper(it.getOrNull())
    }
}

fun <T : Any, R> Single<Optional<T>>.flatMapOption(
        mapper: (T?) -> SingleSource<out R>
): Single<R> {
    return flatMap {
        mapper(it.getOrNull())
    }
}

/**
 * Delegates to Optional.map, so the mapper only sees present values.
 */
fun <T : Any, R : Any> Single<Optional<T>>.mapDefined(
        mapper: (T) -> R
): Single<Optional<R>> {
    return map { option -> option.map { mapper(it) } }
}

/**
 * An empty input gives a none item, but an empty Maybe from mapper makes the result complete with
 * no item.
 */
fun <T : Any, R : Any> Single<Optional<T>>.flatMapMaybeDefined(
        mapper: (T) -> MaybeSource<out R>
): Maybe<Optional<R>> {
    return flatMapMaybe { option ->
        if (option.isDefined) {
            Maybe.just(option.getOrThrow()).flatMap { mapper(it) }.map {
                Optional(it)
            }
        } else {
            Maybe.just(Optional.none<R>())
        }
    }
}

/**
 * The mapper gets null for an empty Optional, and its result is emitted unwrapped.
 */
fun <T : Any, R> Single<Optional<T>>.mapOption(
        mapper: (T?) -> R
): Single<R> {
    return map { mapper(it.getOrNull()) }
}

fun <T : Any, R> Single<Optional<T>>.flatMapMaybeOption(
        mapper: (T?) -> MaybeSource<out R>
): Maybe<R> {
    return flatMapMaybe { option ->
        mapper(option.getOrNull())
    }
}

/**
 * Without a fallback, RxJava signals a TimeoutException after the limit and disposes the upstream.
 */
fun <T> Single<T>.timeoutMillis(timeoutMillis: Long): Single<T> {
    return timeout(timeoutMillis, TimeUnit.MILLISECONDS)
}

fun <T> Single<T>.timeoutMillis(
    timeoutMillis: Long,
    lazyError: () -> Throwable
): Single<T> {
    // The fallback throws when it is subscribed, so each timeout raises a fresh throwable from
    // lazyError.
    return timeout(timeoutMillis, TimeUnit.MILLISECONDS, Single.fromCallable<T> { throw lazyError() })
}

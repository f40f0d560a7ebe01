/*
 * Extension operators on RxJava Maybe that wrap common chains so call sites stay short. The
 * flatRun family runs a side Single, Maybe, Flowable or Completable for its completion or error
 * only, then re-emits the original item unchanged. Operators on Maybe<Optional<T>> come in two
 * kinds: Defined ones act only when the Optional holds a value, and Option ones pass the possibly
 * null content through. Error helpers either rewrite an error or recover only from
 * AlreadyCaughtThrowable. No state is shared; each call returns a new Maybe.
 */
package app.rx.operators

import app.errors.ErrorHandler
import app.errors.Irrelevant
import app.errors.predicateToCatcher
import io.reactivex.rxkotlin.Maybes
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kr.mellevo.lib.common.AlreadyCaughtThrowable
import kr.mellevo.lib.common.Optional

/**
 * The mapper's result is discarded and the original item is emitted after it succeeds. For
 * example, item 5 with a mapper giving Single "x" emits 5. A failing Single fails the whole Maybe.
 * An empty upstream completes without calling conditional.
 */
fun <T, R> Maybe<T>.flatRunSingle(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Single<R>
): Maybe<T> = flatMapSingleElement { item ->
    if (conditional(item)) mapper(item).map { item } else Single.just(item)
}

/**
 * When the Optional is empty, the mapper is skipped and the empty Optional is re-emitted as is.
 */
fun <T : Any, R> Maybe<Optional<T>>.flatRunSingleDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Single<R>
): Maybe<Optional<T>> = flatMapSingleElement { item ->
    if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).map { item } else Single.just(item)
}

/**
 * Unlike the Defined variant, conditional and mapper also run for an empty Optional and receive
 * null.
 */
fun <T : Any, R> Maybe<Optional<T>>.flatRunSingleOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Single<R>
): Maybe<Optional<T>> = flatMapSingleElement { item ->
    if (conditional(item.getOrNull())) mapper(item.getOrNull()).map { item } else Single.just(item)
}

/**
 * ignoreElement turns the inner Maybe into a completion signal, so an empty inner Maybe still lets
 * the original item through.
 */
fun <T, R> Maybe<T>.flatRun(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Maybe<R>
): Maybe<T> = flatMapSingleElement { item ->
    if (conditional(item)) mapper(item).ignoreElement().andThen(Single.just(item)) else Single.just(item)
}

fun <T : Any, R> Maybe<Optional<T>>.flatRunDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Maybe<R>
): Maybe<Optional<T>> = flatMapSingleElement { item ->
    if (item.isDefined && conditional(item.getOrThrow())) {
        mapper(item.getOrThrow()).ignoreElement().andThen(Single.just(item))
    } else {
        Single.just(item)
    }
}

/**
 * Conditional and mapper run even when the Optional is empty and receive null.
 */
fun <T : Any, R> Maybe<Optional<T>>.flatRunOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Maybe<R>
): Maybe<Optional<T>> = flatMapSingleElement { item ->
    if (conditional(item.getOrNull())) mapper(item.getOrNull()).ignoreElement().andThen(Single.just(item)) else Single.just(item)
}

/**
 * ignoreElements waits for the whole Flowable to complete before re-emitting, so a Flowable that
 * never completes holds the item back forever.
 */
fun <T, R> Maybe<T>.flatRunFlowable(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Flowable<R>
): Maybe<T> = flatMapSingleElement { item ->
    if (conditional(item)) mapper(item).ignoreElements().andThen(Single.just(item)) else Single.just(item)
}

fun <T : Any, R> Maybe<Optional<T>>.flatRunFlowableDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Flowable<R>
): Maybe<Optional<T>> = flatMapSingleElement { item ->
    if (item.isDefined && conditional(item.getOrThrow())) mapper(item.getOrThrow()).ignoreElements().andThen(Single.just(item)) else Single.just(item)
}

fun <T : Any, R> Maybe<Optional<T>>.flatRunFlowableOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Flowable<R>
): Maybe<Optional<T>> = flatMapSingleElement { item ->
    if (conditional(item.getOrNull())) mapper(item.getOrNull()).ignoreElements().andThen(Single.just(item)) else Single.just(item)
}

fun <T : Any, R : Any> Maybe<Optional<T>>.mapDefined(mapper: (T) -> R): Maybe<Optional<R>> =
    map { it.map(mapper) }

fun <T : Any, R> Maybe<Optional<T>>.mapOption(mapper: (T?) -> R): Maybe<R> = map { mapper(it.getOrNull()) }

/**
 * An empty Optional or a false predicate makes the Maybe complete empty, so downstream sees only
 * unwrapped values.
 */
fun <T : Any> Maybe<Optional<T>>.filterDefined(predicate: (T) -> Boolean = { true }): Maybe<T> =
    filter { option ->
        option.isDefined && predicate(option.getOrThrow())
    }.map { it.getOrThrow() }

fun <T : Any> Maybe<Optional<T>>.filterOption(predicate: (T?) -> Boolean): Maybe<Optional<T>> =
    filter { predicate(it.getOrNull()) }

/**
 * If the mapper's Maybe is empty, the result is empty rather than an empty Optional. An empty
 * Optional upstream maps to Optional.none() without calling the mapper.
 */
fun <T : Any, R : Any> Maybe<Optional<T>>.flatMapDefined(mapper: (T) -> MaybeSource<out R>): Maybe<Optional<R>> =
    flatMap { option: Optional<T> ->
        if (option.isDefined) Maybe.just(option.getOrThrow()).flatMap { mapper(it) }.map { Optional(it) }
        else Maybe.just(Optional.none())
    }

fun <T : Any, R> Maybe<Optional<T>>.flatMapOption(mapper: (T?) -> MaybeSource<out R>): Maybe<R> =
    flatMap { mapper(it.getOrNull()) }

/**
 * In RxJava 2, flatMapSingle on an empty upstream Maybe signals NoSuchElementException instead of
 * completing.
 */
fun <T : Any, R : Any> Maybe<Optional<T>>.flatMapSingleDefined(mapper: (T) -> SingleSource<out R>): Single<Optional<R>> =
    flatMapSingle { option: Optional<T> ->
        if (option.isDefined) Single.just(option.getOrThrow()).flatMap { mapper(it) }.map { Optional(it) }
        else Single.just(Optional.none())
    }

/**
 * An empty Optional still calls the mapper, with null.
 */
fun <T : Any, R> Maybe<Optional<T>>.flatMapSingleOption(mapper: (T?) -> SingleSource<out R>): Single<R> =
    flatMapSingle { mapper(it.getOrNull()) }

/**
 * Unlike flatMapSingleDefined, an empty upstream completes the Maybe empty instead of erroring.
 */
fun <T : Any, R : Any> Maybe<Optional<T>>.flatMapSingleElementDefined(mapper: (T) -> SingleSource<out R>): Maybe<Optional<R>> =
    flatMapSingleElement { option: Optional<T> ->
        if (option.isDefined) Single.just(option.getOrThrow()).flatMap { mapper(it) }.map { Optional(it) }
        else Single.just(Optional.none())
    }

fun <T : Any, R> Maybe<Optional<T>>.flatMapSingleElementOption(mapper: (T?) -> SingleSource<out R>): Maybe<R> =
    flatMapSingleElement { mapper(it.getOrNull()) }

fun <T : Any> Maybe<Optional<T>>.doOnSuccessOption(onNext: (T?) -> Unit): Maybe<Optional<T>> =
    doOnSuccess { onNext(it.getOrNull()) }

/**
 * Throws when the predicate holds, and the same throwable instance is used for every item.
 */
fun <T> Maybe<T>.throwIf(
    defined: Throwable = IllegalStateException(),
    predicate: (T) -> Boolean
): Maybe<T> = map { if (!predicate(it)) it else throw defined }

/**
 * The error is built from the failing item, only when the predicate is false.
 */
fun <T> Maybe<T>.assert(
    predicate: (T) -> Boolean,
    lazyError: (T) -> Throwable = { IllegalStateException() }
): Maybe<T> = map { if (predicate(it)) it else throw lazyError(it) }

/**
 * The inverse of assert: throws the built error when the predicate holds.
 */
fun <T> Maybe<T>.assertNot(
    predicate: (T) -> Boolean,
    lazyError: (T) -> Throwable = { IllegalStateException() }
): Maybe<T> = map { if (predicate(it)) throw lazyError(it) else it }

/**
 * Same as throwIf with the test inverted, so items that fail the predicate raise the throwable.
 */
fun <T> Maybe<T>.throwIfNot(
    defined: Throwable = IllegalStateException(),
    predicate: (T) -> Boolean
): Maybe<T> = map { if (predicate(it)) it else throw defined }

// The type argument is not consulted; filtering relies on the reified type parameter.
inline fun <reified ResultType : Any> Maybe<*>
        .filterAs(type: Type = ResultType::class.java): Maybe<ResultType> =
    filter { it is ResultType }.map { it as ResultType }

/**
 * The error is only replaced, never recovered. When conditional is false, the original throwable
 * passes through unchanged.
 */
fun <T> Maybe<T>.catchError(
    conditional: (Throwable) -> Boolean = { true },
    catcher: (Throwable) -> Throwable
): Maybe<T> =
    onErrorResumeNext { throwable: Throwable -> Maybe.error(if (conditional(throwable)) catcher(throwable) else throwable) }

/**
 * Errors matching conditional are replaced by what the handler's catcher returns.
 */
fun <T> Maybe<T>.catchErrorFunctions(
    conditional: (Throwable) -> Boolean = { true },
    errorFunctions: ErrorHandler
): Maybe<T> =
    onErrorResumeNext { throwable: Throwable -> Maybe.error(if (conditional(throwable)) errorFunctions.catcher(throwable) else throwable) }

/**
 * The predicate is turned into a catcher by predicateToCatcher, and that catcher produces the
 * replacement error.
 */
fun <T> Maybe<T>.catchErrorPredicate(
    conditional: (Throwable) -> Boolean = { true },
    predicate: (Throwable) -> Boolean
): Maybe<T> =
    onErrorResumeNext { throwable: Throwable ->
        Maybe.error(
            if (conditional(throwable)) predicate.predicateToCatcher()(throwable) else throwable
        )
    }

// Only errors already wrapped as AlreadyCaughtThrowable are handled; their cause is passed on.
fun <T> Maybe<T>.onCatchComplete(predicate: (Throwable) -> Boolean = { true }): Maybe<T> =
    onErrorComplete { throwable ->
        throwable is AlreadyCaughtThrowable && predicate(throwable.cause!!)
    }

/**
 * Only AlreadyCaughtThrowable is resumed, using its cause. Any other error is re-signalled. The
 * default resume completes empty.
 */
fun <T> Maybe<T>.onCatchResumeNext(
    resumeFunction: (Throwable) -> MaybeSource<T> =
        { Maybe.empty() }
): Maybe<T> =
    onErrorResumeNext { throwable: Throwable ->
        when (throwable) {
            is AlreadyCaughtThrowable -> resumeFunction(throwable.cause!!)
            else -> Maybe.error<T>(throwable)
        }
    }

/**
 * The supplier maps the cause of an AlreadyCaughtThrowable to a fallback value. Other errors pass
 * through.
 */
fun <T> Maybe<T>.onCatchReturn(valueSupplier: (Throwable) -> T): Maybe<T> =
    onErrorResumeNext { throwable: Throwable ->
        when (throwable) {
            is AlreadyCaughtThrowable -> Maybe.just(valueSupplier(throwable.cause!!))
            else -> Maybe.error<T>(throwable)
        }
    }

/**
 * The fixed item is emitted only for AlreadyCaughtThrowable.
 */
fun <T : Any> Maybe<T>.onCatchReturnItem(item: T): Maybe<T> =
    onErrorResumeNext { throwable: Throwable ->
        when (throwable) {
            is AlreadyCaughtThrowable -> Maybe.just(item)
            else -> Maybe.error<T>(throwable)
        }
    }

/**
 * On expiry RxJava signals a TimeoutException.
 */
fun <T> Maybe<T>.timeoutMillis(timeoutMillis: Long): Maybe<T> =
    timeout(timeoutMillis, TimeUnit.MILLISECONDS)

/**
 * The fallback Maybe throws inside fromCallable, so lazyError builds its throwable only when the
 * timeout actually fires.
 */
fun <T> Maybe<T>.timeoutMillis(timeoutMillis: Long, lazyError: () -> Throwable): Maybe<T> =
    timeout(timeoutMillis, TimeUnit.MILLISECONDS, Maybe.fromCallable { throw lazyError() })

/**
 * observeOn moves only downstream signals onto the Android main thread. Upstream work keeps its
 * own thread.
 */
fun <T> Maybe<T>.observeOnMain(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.observeOnComputation(): Maybe<T> = observeOn(Schedulers.computation())

/**
 * Trampoline queues work on the current thread instead of switching threads.
 */
fun <T> Maybe<T>.observeOnTrampoline(): Maybe<T> = observeOn(Schedulers.trampoline())

fun <T> Maybe<T>.observeOnIo(): Maybe<T> = observeOn(Schedulers.io())

/**
 * subscribeOn chooses where subscription and upstream work start. In a chain, the one nearest the
 * source usually wins.
 */
fun <T> Maybe<T>.subscribeOnMain(): Maybe<T> = subscribeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.subscribeOnComputation(): Maybe<T> = subscribeOn(Schedulers.computation())

fun <T> Maybe<T>.subscribeOnTrampoline(): Maybe<T> = subscribeOn(Schedulers.trampoline())

fun <T> Maybe<T>.subscribeOnIo(): Maybe<T> = subscribeOn(Schedulers.io())

/**
 * An empty Optional raises the given throwable instead of whatever getOrThrow throws by default.
 */
fun <T : Any> Maybe<Optional<T>>.unwrapOption(defined: Throwable): Maybe<T> =
    map { it.getOrThrow(defined) }

fun <T : Any> Maybe<Optional<T>>.unwrapOption(): Maybe<T> = map { it.getOrThrow() }

fun <T : Any> Maybe<T>.wrapOption(): Maybe<Optional<T>> = map { Optional(it) }

/**
 * The Completable must complete before the original item is re-emitted. Its error fails the Maybe.
 */
fun <T> Maybe<T>.flatRunCompletable(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Completable
): Maybe<T> = flatMapSingleElement { item ->
    if (conditional(item)) mapper(item).andThen(Single.just(item)) else Single.just(item)
}

/**
 * An empty Optional skips the Completable entirely.
 */
fun <T : Any> Maybe<Optional<T>>.flatRunCompletableDefined(
    conditional: (T) -> Boolean = { true },
    mapper: (T) -> Completable
): Maybe<Optional<T>> = flatMapSingleElement { item ->
    if (item.isDefined && conditional(item.getOrThrow())) {
        mapper(item.getOrThrow()).andThen(Single.just(item))
    } else {
        Single.just(item)
    }
}

/**
 * The Completable is built even for an empty Optional, with null passed to mapper and conditional.
 */
fun <T : Any> Maybe<Optional<T>>.flatRunCompletableOption(
    conditional: (T?) -> Boolean = { true },
    mapper: (T?) -> Completable
): Maybe<Optional<T>> = flatMapSingleElement { item ->
    if (conditional(item.getOrNull())) mapper(item.getOrNull()).andThen(Single.just(item)) else Single.just(item)
}

/**
 * The runnable runs again on each subscription, on the subscribing thread. If it throws, the Maybe
 * errors instead of emitting Irrelevant.
 */
fun Maybes.irrelevant(
    runnable: () -> Unit = {}
): Maybe<Irrelevant> = Maybe.fromCallable {
    runnable()
    Irrelevant
}

/**
 * Keeps only the success, empty or error outcome and drops the value.
 */
fun <T> Maybe<T>.mapIrrelevant(): Maybe<Irrelevant> = map { Irrelevant }

/**
 * The Single<Boolean> becomes a Maybe via filter, so false completes empty and true re-emits the
 * original item. A Maybe has at most one item, so this behaves like flatFilter.
 */
fun <T> Maybe<T>.concatFilter(
    conditional: (T) -> Single<Boolean>
): Maybe<T> =
    concatMap { item -> conditional(item).filter { it }.map { item } }

/**
 * An error from the conditional Single fails the result instead of dropping the item.
 */
fun <T> Maybe<T>.flatFilter(conditional: (T) -> Single<Boolean>): Maybe<T> =
    flatMap { item -> conditional(item).filter { it }.map { item } }

package app.errors

import io.reactivex.Flowable
import io.reactivex.Maybe
import kr.mellevo.lib.common.Optional

/**
 * Get a [Flowable] that either emits one value if this exist,
 * or emits no values if one doesn't exist.
 */
fun <ValueType : Any> Optional<ValueType>.asFlowable(): Flowable<ValueType> {
    // Completes after one item, or completes with no item.
    return this.map { Flowable.just(it) }.getOrElse(Flowable.empty())
}

/**
 * Get a [Maybe] that either emits one value if this exist,
 * or emits no values if one doesn't exist.
 */
fun <ValueType : Any> Optional<ValueType>.asMaybe(): Maybe<ValueType> {
    return this.map { Maybe.just(it) }.getOrElse(Maybe.empty())
}

fun <ValueType> ValueType.asOptional(timestamp: Long = 0L): Optional<ValueType & Any> = Optional(this, timestamp)

fun Optional<String>.getOrEmpty(): String = getOrElse(emptyString())

fun Optional<Boolean>.getOrFalse(): Boolean = getOrElse(false)

fun Optional<Boolean>.getOrTrue(): Boolean = getOrElse(true)

fun Optional<Int>.getOrZero(): Int = getOrElse(0)

/**
 * Turns a null Optional reference into an empty Optional.
 */
fun <ValueType : Any> Optional<ValueType>?.notNull(): Optional<ValueType> = this ?: Optional.none()

fun <ValueType : Any> ValueType.toOptional(timestamp: Long = 0L): Optional<ValueType> = asOptional(timestamp)

/**
 * JvmName gives each overload its own JVM method name for Java callers.
 */
@JvmName("getOrEmptyList")
fun <ItemType> Optional<List<ItemType>>.getOrEmpty(): List<ItemType> = getOrElse(emptyList())

@JvmName("getOrZeroLong")
fun Optional<Long>.getOrZero(): Long = getOrElse(0L)

@JvmName("getOrEmptySet")
fun <ItemType> Optional<Set<ItemType>>.getOrEmpty(): Set<ItemType> = getOrElse(emptySet())

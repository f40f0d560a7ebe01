/*
 * Small helpers that turn a nullable value into an empty or one-element collection, or pick a
 * fallback or mapped result depending on null, plus a class-name helper.
 */
package app.errors

import kotlin.reflect.KClass
import kotlin.reflect.jvm.jvmName

/**
 * Must be inline and reified because arrayOf needs the element type at runtime.
 */
inline fun <reified T : Any> T?.asArray(): Array<T> {
    return if (this == null) emptyArray() else arrayOf(this)
}

fun <T : Any> T?.asList(): List<T> {
    return if (this == null) emptyList() else listOf(this)
}

fun <T : Any> T?.asSet(): Set<T> {
    return if (this == null) emptySet() else setOf(this)
}

fun <T : Any> T?.orElse(ifNull: () -> T): T {
    return if (this == null) ifNull() else this
}

/**Evaluates to [Unit] for any receiver.*/
val <T : Any> T?.exhaust: Unit
    get() = Unit

/**
 * Exactly one of the two lambdas runs, chosen by whether the receiver is null.
 */
fun <T : Any, R : Any> T?.suspectNull(ifNotNull: ((T) -> R), ifNull: (() -> R)): R {
    return if (this == null) ifNull() else ifNotNull(this)
}

/**
 * A null receiver skips the lambda and yields null.
 */
fun <T : Any, R : Any> T?.suspectNull(ifNotNull: ((T) -> R)): R? {
    return if (this == null) null else ifNotNull(this)
}

/**
 * qualifiedName is null for local and anonymous classes, so the JVM name is used for them.
 */
fun <T : Any> KClass<T>.uniqueName(postfix: String = emptyString()): String =
    "${qualifiedName ?: jvmName}$postfix"

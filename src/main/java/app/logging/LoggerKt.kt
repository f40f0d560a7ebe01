package app.logging

import app.errors.exhaust
import app.serialization.Serializer
import app.serialization.serializeSilently

fun Throwable.logError(tag: String) {
    Logger.error(tag, this).exhaust
}

/**
 * These overloads log under the runtime class of the given object, so passing `this` logs under
 * the caller's class.
 */
fun <TagType : Any> Throwable.logError(classNameTag: TagType) {
    Logger.error(classNameTag.javaClass, this).exhaust
}

/**
 * The same as throwable.logError(classNameTag), in the form of a plain call.
 */
@JvmName("logErrorOf")
fun <TagType : Any> logError(throwable: Throwable, classNameTag: TagType) = throwable.logError(classNameTag)

fun Throwable.logWarn(tag: String) {
    Logger.warn(tag, this).exhaust
}

fun <TagType : Any> Throwable.logWarn(classNameTag: TagType) {
    Logger.warn(classNameTag.javaClass, this).exhaust
}

fun String.logError(tag: String) {
    Logger.error(tag, this).exhaust
}

fun <TagType : Any> String.logError(classNameTag: TagType) {
    Logger.error(classNameTag.javaClass, this).exhaust
}

fun String.logVerbose(tag: String) {
    Logger.verbose(tag, this).exhaust
}

fun <TagType : Any> String.logVerbose(classNameTag: TagType) {
    Logger.verbose(classNameTag.javaClass, this).exhaust
}

fun String.logWarn(tag: String) {
    Logger.warn(tag, this).exhaust
}

fun <TagType : Any> String.logWarn(classNameTag: TagType) {
    Logger.warn(classNameTag.javaClass, this).exhaust
}

fun String.logDebug(tag: String) {
    Logger.debug(tag, this).exhaust
}

fun <TagType : Any> String.logDebug(classNameTag: TagType) {
    Logger.debug(classNameTag.javaClass, this).exhaust
}

fun String.logInfo(tag: String) {
    Logger.info(tag, this).exhaust
}

fun <TagType : Any> String.logInfo(classNameTag: TagType) {
    Logger.info(classNameTag.javaClass, this).exhaust
}

/**
 * Logs the receiver and returns it so that calls can be chained.
 *
 * A [Throwable] is logged as an error and a [String] as is. Anything else is serialized with
 * [serializer] when one is given, falling back to `toString` when there is none or when the
 * serialization yields nothing.
 */
inline fun <reified TargetType : Any, TagType> TargetType.logcat(
    tag: TagType? = null,
    serializer: Serializer? = null
): TargetType {

    // A Throwable or String is matched first, so neither of them ever reaches the serializer.
    when (this) {
        is Throwable -> {
            Logger.error(
                classNameTag = (tag?.javaClass ?: Logger::class.java) as Class<*>,
                throwable = this
            )
        }
        is String -> {
            Logger.debug(
                classNameTag = (tag?.javaClass ?: Logger::class.java) as Class<*>,
                message = this
            )
        }
        else -> {
            // TargetType is the static type at the call site, which can be a supertype of the
            // runtime class.
            val serialized = if (serializer != null) {
                serializer.serializeSilently(
                    this,
                    TargetType::class.java
                ) ?: this.toString()
            } else {
                this.toString()
            }

            Logger.debug(
                classNameTag = (tag?.javaClass ?: Logger::class.java) as Class<*>,
                message = serialized
            )
        }
    }

    return this
}

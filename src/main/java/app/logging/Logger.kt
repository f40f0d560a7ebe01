package app.logging

import android.util.Log
import app.core.DebugFlags
import app.errors.getStackTraceStringSafe

object Logger {
    fun debug(tag: String, message: String) {
        // Debug, verbose and warn are emitted only when DebugFlags.DEBUG is set; error and info
        // always log.
        if (DebugFlags.DEBUG) {
            Log.d(tag, message)
        }
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun verbose(tag: String, message: String) {
        if (DebugFlags.DEBUG) {
            Log.v(tag, message)
        }
    }

    fun warn(tag: String, message: String) {
        if (DebugFlags.DEBUG) {
            Log.w(tag, message)
        }
    }

    /**
     * A variant of debug which takes the simple name of [classNameTag] as the log's TAG.
     */
    fun <TagType> debug(classNameTag: Class<TagType>, message: String) {
        // simpleName drops the package, so classes with the same name share a tag.
        debug(classNameTag.simpleName, message)
    }

    fun error(tag: String, throwable: Throwable) {
        // The stack trace goes into the message text rather than through the throwable overload of
        // Log.e.
        Log.e(tag, throwable.getStackTraceStringSafe())
    }

    /**
     * A variant of info which takes the simple name of [classNameTag] as the log's TAG.
     */
    fun <TagType> info(classNameTag: Class<TagType>, message: String) {
        info(classNameTag.simpleName, message)
    }

    /**
     * A variant of verbose which takes the simple name of classNameTag as the log's TAG.
     */
    fun <TagType> verbose(classNameTag: Class<TagType>, message: String) {
        verbose(classNameTag.simpleName, message)
    }

    fun warn(tag: String, throwable: Throwable) {
        // Unlike error, a throwable passed to warn is dropped unless DebugFlags.DEBUG is set.
        if (DebugFlags.DEBUG) {
            Log.w(tag, throwable.getStackTraceStringSafe())
        }
    }

    /**
     * A variant of error which takes the simple name of [classNameTag] as the log's TAG.
     */
    fun <TagType> error(classNameTag: Class<TagType>, message: String) {
        error(classNameTag.simpleName, message)
    }

    /**
     * A variant of warn which takes the simple name of [classNameTag] as the log's TAG.
     */
    fun <TagType> warn(classNameTag: Class<TagType>, message: String) {
        warn(classNameTag.simpleName, message)
    }

    /**
     * A variant of error which takes the simple name of [classNameTag] as the log's TAG.
     */
    fun <TagType> error(classNameTag: Class<TagType>, throwable: Throwable) {
        error(classNameTag.simpleName, throwable)
    }

    /**
     * A variant of warn which takes the simple name of [classNameTag] as the log's TAG.
     */
    fun <TagType> warn(classNameTag: Class<TagType>, throwable: Throwable) {
        warn(classNameTag.simpleName, throwable)
    }
}

/*
 * Converts and chains three shapes of error handler: catchers that map a Throwable to a Throwable,
 * onError callbacks, and predicates that report whether an error was handled. An
 * AlreadyCaughtThrowable marks an error as handled. The combinators here that receive one either
 * pass it through untouched or count it as caught, without calling the wrapped function. In a
 * chain, the first handler runs, and the next one runs only if the first did not mark the error as
 * caught. ErrorHandler.plus builds each of its three members by this rule.
 */
package app.errors

import kr.mellevo.lib.common.AlreadyCaughtThrowable

/**
 * The second catcher receives the output of the first catcher, not the original error, unless the
 * first catcher wrapped it.
 */
fun ((Throwable) -> Throwable).catcherPlusCatcher(next: (Throwable) -> Throwable): (Throwable) -> Throwable {
    return catcher@{ oldError ->
        if (oldError is AlreadyCaughtThrowable) {
            return@catcher oldError
        }
        val newError = invoke(oldError)
        if (newError is AlreadyCaughtThrowable) {
            return@catcher newError
        } else {
            return@catcher next(newError)
        }
    }
}

/**
 * The catcher's result is discarded, so only its side effects remain.
 */
fun ((Throwable) -> Throwable).catcherToOnError(): (Throwable) -> Unit {
    return { throwable ->
        if (throwable !is AlreadyCaughtThrowable) {
            invoke(throwable)
        }
    }
}

fun ((Throwable) -> Throwable).catcherToPredicate(): (Throwable) -> Boolean {
    return predicate@{ throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            return@predicate true
        } else {
            // Treated as caught when the catcher returned a different error
            val newError = invoke(throwable)
            return@predicate newError != throwable
        }
    }
}

/**
 * With markAsCaught set, the error is wrapped so that later catchers in a chain skip it.
 */
fun ((Throwable) -> Unit).onErrorToCatcher(markAsCaught: Boolean = false): (Throwable) -> Throwable {
    return catcher@{ throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            return@catcher throwable
        } else {
            invoke(throwable)
            return@catcher when (markAsCaught) {
                true -> AlreadyCaughtThrowable(throwable)
                else -> throwable
            }
        }
    }
}

/**
 * Returns markAsCaught after the callback runs, so by default the error counts as unhandled.
 */
fun ((Throwable) -> Unit).onErrorToPredicate(markAsCaught: Boolean = false): (Throwable) -> Boolean {
    return predicate@{ throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            return@predicate true
        } else {
            invoke(throwable)
            return@predicate markAsCaught
        }
    }
}

operator fun ErrorHandler.plus(next: ErrorHandler): ErrorHandler {
    return object : ErrorHandler {
        override val predicate = this@plus.predicate.predicatePlusPredicate(next.predicate)
        override val catcher = this@plus.catcher.catcherPlusCatcher(next.catcher)
        /**
         * Runs the same chain as catcher, but only for its side effects; an AlreadyCaughtThrowable
         * input is ignored.
         */
        override val onError: (Throwable) -> Unit = this@plus.catcher.catcherPlusCatcher(next.catcher).catcherToOnError()
    }
}

fun ((Throwable) -> Boolean).predicatePlusPredicate(next: (Throwable) -> Boolean): (Throwable) -> Boolean {
    return predicate@{ throwable ->
        if (throwable is AlreadyCaughtThrowable) {
            return@predicate true
        } else {
            // Short-circuits, so next is not called once the first predicate returns true.
            return@predicate invoke(throwable) || next(throwable)
        }
    }
}

/**
 * Wraps the error only when the predicate accepts it.
 */
fun ((Throwable) -> Boolean).predicateToCatcher(): (Throwable) -> Throwable {
    return catcher@{ throwable ->
        if (throwable !is AlreadyCaughtThrowable && invoke(throwable)) {
            return@catcher AlreadyCaughtThrowable(throwable)
        } else {
            return@catcher throwable
        }
    }
}

fun ((Throwable) -> Boolean).predicateToOnError(): (Throwable) -> Unit {
    return { throwable ->
        if (throwable !is AlreadyCaughtThrowable) {
            invoke(throwable)
        }
    }
}

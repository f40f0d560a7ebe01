package app.errors

/**
 * These are three views of one rule. A true predicate means the throwable is handled.
 */
interface ErrorHandler {
    val predicate: (Throwable) -> Boolean
    val catcher: (Throwable) -> Throwable
    val onError: (Throwable) -> Unit

    companion object {
        /**
         * It generates "catcher", "onError" and "predicate" functions.
         */
        fun fromCatcher(coreFunction: (throwable: Throwable) -> Throwable): ErrorHandler {
            return CatcherErrorHandler(coreFunction = coreFunction)
        }

        /**
         * It generates "catcher", "onError" and "predicate" functions.
         */
        fun fromOnError(
            /** false === the coreFunction is not handled */
            handled: Boolean = false,
            coreFunction: (throwable: Throwable) -> Unit
        ): ErrorHandler {
            return OnErrorHandler(handled = handled, coreFunction = coreFunction)
        }

        /**
         * It generates "catcher", "onError" and "predicate" functions.
         *
         * - true === the coreFunction is handled
         */
        fun fromPredicate(coreFunction: (throwable: Throwable) -> Boolean): ErrorHandler {
            return PredicateErrorHandler(coreFunction = coreFunction)
        }
    }
}

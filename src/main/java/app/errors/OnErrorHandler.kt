package app.errors

/**
 * - It generates "catcher", "onError" and "predicate" functions.
 *
 * "predicate" and "catcher" are derived from the onError function and [handled].
 */
open class OnErrorHandler(handled: Boolean = false, coreFunction: (throwable: Throwable) -> Unit) :
    ErrorHandler {
    /**
     * The same handled flag feeds both derived functions so that they agree.
     */
    override val predicate: (throwable: Throwable) -> Boolean =
        coreFunction.onErrorToPredicate(markAsCaught = handled)
    override val catcher: (throwable: Throwable) -> Throwable =
        coreFunction.onErrorToCatcher(markAsCaught = handled)
    override val onError: (throwable: Throwable) -> Unit = coreFunction
}

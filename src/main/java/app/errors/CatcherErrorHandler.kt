package app.errors

/**
 * - It generates "catcher", "onError" and "predicate" functions.
 *
 * "predicate" and "onError" are derived from the catcher function.
 * */
open class CatcherErrorHandler(coreFunction: (throwable: Throwable) -> Throwable) :
    ErrorHandler {
    /**
     * Both predicate and onError are built from coreFunction, so its behaviour decides all three.
     */
    override val predicate: (throwable: Throwable) -> Boolean =
        coreFunction.catcherToPredicate()
    override val catcher: (throwable: Throwable) -> Throwable = coreFunction
    override val onError: (Throwable) -> Unit = coreFunction.catcherToOnError()
}

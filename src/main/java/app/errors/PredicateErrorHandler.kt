/*
 * Builds an ErrorHandler from a single predicate, deriving its catcher and onError from that same
 * function once, at construction.
 */
package app.errors

open class PredicateErrorHandler(coreFunction: (Throwable) -> Boolean) : ErrorHandler {
    final override val predicate: (Throwable) -> Boolean
    final override val catcher: (Throwable) -> Throwable
    final override val onError: (Throwable) -> Unit

    init {
        predicate = coreFunction
        catcher = coreFunction.predicateToCatcher()
        onError = coreFunction.predicateToOnError()
    }
}

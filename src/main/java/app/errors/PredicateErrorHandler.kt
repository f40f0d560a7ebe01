package app.errors

/**
 * All three members come from one predicate, so they always agree.
 */
class PredicateErrorHandler(coreFunction: (Throwable) -> Boolean) : ErrorHandler {
    override val predicate: (Throwable) -> Boolean
    override val catcher: (Throwable) -> Throwable
    override val onError: (Throwable) -> Unit

    init {
        predicate = coreFunction
        catcher = coreFunction.predicateToCatcher()
        onError = coreFunction.predicateToOnError()
    }
}

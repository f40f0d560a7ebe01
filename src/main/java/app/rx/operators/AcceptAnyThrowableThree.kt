package app.rx.operators

/**
 * It accepts any Throwable; its result is true whatever the error.
 */
internal object AcceptAnyThrowableThree : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean = true
}

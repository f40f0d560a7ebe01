package app.ui.keyboard

/**
 * The default hide keyboard callback.
 */
internal object HideDefaultCallback : (Int) -> Unit {

    /**
     * Does nothing, so the hide result is discarded when no callback is given.
     */
    override fun invoke(p1: Int) {
    }

}

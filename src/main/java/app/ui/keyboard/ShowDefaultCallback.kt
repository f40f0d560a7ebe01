package app.ui.keyboard

/**
 * The default show keyboard callback.
 */
internal object ShowDefaultCallback : (Int) -> Unit {

    /**
     * Does nothing, so the show result is discarded when no callback is given.
     */
    override fun invoke(p1: Int) {
    }

}

package app.ui.keyboard

/**
 * Ignore all show keyboard result.
 */
internal object ShowResultIgnorer : (Int) -> Unit {

    /**
     * Does nothing. This is showKeyboard's default result handler in KeyboardUtils.
     */
    override fun invoke(p1: Int) {
    }

}

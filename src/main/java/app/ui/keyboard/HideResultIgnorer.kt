package app.ui.keyboard

/**
 * Ignore all hide keyboard result.
 */
internal object HideResultIgnorer : (Int) -> Unit {

    /**
     * Does nothing. This is hideKeyboard's default result handler in KeyboardUtils.
     */
    override fun invoke(p1: Int) {
    }

}

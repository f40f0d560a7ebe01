/*
 * A success handler that dismisses the snackbar, whatever Boolean it receives.
 */
package app.ui.snackbar

internal class DismissOnShownCallback(private val snackbar: MessageSnackbar) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = snackbar.dismiss()
}

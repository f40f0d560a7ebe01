/*
 * An error handler that dismisses the given snackbar, whatever the error was.
 */
package app.ui.snackbar

internal class DismissOnErrorCallback(private val snackbar: MessageSnackbar) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = snackbar.dismiss()
}

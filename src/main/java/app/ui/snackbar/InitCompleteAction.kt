/*
 * A completion handler that does nothing when a stream ends without a value.
 */
package app.ui.snackbar

internal object InitCompleteAction : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Holds only a mutable data class that bundles a popup sheet's icon, texts, large-positive-button
 * flag and button callbacks, each defaulting to null or false.
 */
package kr.mellevo.common.view.widget

class PopupSheetDialog{
    data class PopupSheetParameters(
            var iconResId: Int? = null,
            var title: CharSequence? = null,
            var message: CharSequence? = null,
            var negativeButtonText: CharSequence? = null,
            var positiveButtonText: CharSequence? = null,
            var isLargePositiveButton: Boolean = false,
            var positiveListener: (() -> Unit)? = null,
            var negativeListener: (() -> Unit)? = null
    )
}

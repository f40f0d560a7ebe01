/*
 * AlertDialog builder that restyles the dialog's title and message text with the app's text
 * appearances each time it is shown.
 */
package app.permissions

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.setTextAppearanceAndLineSpacing
import kr.mellevo.pairing.owner.R

class StyledAlertDialog : AlertDialog.Builder {

    constructor(
        context: Context
    ) : super(
        context
    )

    constructor(
        context: Context,
        themeResId: Int
    ) : super(
        context, themeResId
    )

    /**
     * Styling runs after super.show() because that call creates the dialog's views; a title or
     * message view that is absent is skipped through the nullable lookup.
     */
    override fun show(): AlertDialog = super.show().also {
        with(it) {
            findViewById<TextView?>(R.id.alertTitle)
                ?.setTextAppearanceAndLineSpacing(R.style.textStyle_subtitle1_primary)

            findViewById<TextView?>(android.R.id.message)
                ?.setTextAppearanceAndLineSpacing(R.style.textStyle_body1_secondary)
        }
    }
}

/*
 * Supplies the short-button snackbar content view. It inflates layout_snackbar_short_button_view
 * into this constraint layout and offers that layout's message and action text views through
 * SnackbarContentLayout.
 */
package kr.mellevo.common.view.widget.design.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import kr.mellevo.pairing.owner.R
import app.chat.ui.ResourceIds
import app.ui.snackbar.SnackbarContentLayout
import app.binding.Binder
import app.binding.bindView
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout

class SnackbarShortButton : DesignConstraintLayout, SnackbarContentLayout {

    /**
     * Views with both ids have to be present in layout_snackbar_short_button_view.
     */
    override val text_message: TextView by bindView(ResourceIds.text_message)
    override val text_action: TextView by bindView(ResourceIds.text_action)

    constructor(context: Context) : super(context) {
        inflateLayout(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(attrs, defStyleAttr)
    }

    private fun inflateLayout(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        // The layout is attached to this view before Binder.bind(this) runs, so the views carrying
        // text_message and text_action already sit beneath it.
        LayoutInflater.from(context).inflate(R.layout.layout_snackbar_short_button_view, this, true)
        Binder.bind(this)
    }
}

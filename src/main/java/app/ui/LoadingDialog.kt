/*
 * A full-screen loading dialog whose look comes from a LoadingStyle and an optional message.
 * update compares the requested style and message with the stored ones and reapplies only what
 * changed. onCreate binds the views and forces a full update so the initial values reach them.
 * While attached, the window may draw past the screen bounds, and taps on the background are
 * swallowed.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.binding.Binder
import app.binding.bindView
import app.binding.setVisible
import app.bundle.getColorStateListCompat
import app.errors.emptyText
import app.lifecycle.dialog.LifecycleDialog
import kr.mellevo.pairing.owner.R
import kr.mellevo.common.view.widget.design.loading.DesignComponentBasicLoading
import kr.mellevo.lib.view.design.widget.DesignTextView

open class LoadingDialog(context: Context) : LifecycleDialog(context, R.style.fullscreen_loading_dialog) {

    private val backgroundView: View by bindView(R.id.background)

    private val centerCircleBackground: View by bindView(R.id.center_circle_background)

    private val progressView: DesignComponentBasicLoading by bindView(R.id.progress)

    private val messageView: DesignTextView by bindView(R.id.message)

    /**
     * update compares against these stored values; values set before show are applied by the
     * forced update in onCreate.
     */
    var message: CharSequence = emptyText()
    var loadingResource: LoadingStyle = LoadingStyle.DIMMED_WHITE

    fun update(

        message: CharSequence = this.message,

        loadingResource: LoadingStyle = this.loadingResource,

        forceUpdate: Boolean = false

    ) {

        if (this.loadingResource != loadingResource || forceUpdate) {

            this.loadingResource = loadingResource

            if (loadingResource == LoadingStyle.DIMMED_WHITE) {

                // Dimmed white shows only the centre circle; the full background stays transparent.
                backgroundView.setBackgroundResource(R.color.transparent)

                centerCircleBackground.setVisible(true)

            } else {

                // For TRANSPARENT and GREY, the whole background takes the style's backgroundRes
                // and the centre circle is hidden.
                backgroundView.setBackgroundResource(loadingResource.backgroundRes)

                centerCircleBackground.setVisible(false)

            }

            val basicLoadingColor = loadingResource.basicLoadingColor

            // A null loading colour (only TRANSPARENT has one) hides the spinner and stops it;
            // otherwise the spinner is recoloured and restarted.
            progressView.setVisible(basicLoadingColor != null)

            if (basicLoadingColor == null) {

                progressView.stopLoading()

            } else {

                progressView.setLoadingColor(basicLoadingColor)

                progressView.startLoading()

            }

            messageView.setTextColor(context.getColorStateListCompat(loadingResource.colorRes))

        }

            if (this.message != message || forceUpdate) {

                this.message = message

                // A blank message such as "  " hides the text view, though the text is still set.
                messageView.setVisible(message.isNotBlank())

                messageView.text = message

            }

        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag lets the window extend past the screen edges; onDetachedFromWindow clears it
        // again, so it holds only while the dialog is attached.
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fullscreen_loading)
        Binder.bind(this)
        // A click listener makes the background consume taps, which then do nothing.
        backgroundView.setOnClickListener(NoOpClickListener)
        // forceUpdate is required here because the stored values equal the arguments, so without
        // it neither branch would run and the views would keep their layout state.
        update(message, loadingResource, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) = Unit
    }
}

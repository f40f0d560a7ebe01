/*
 * Builds a tappable terms row by inflating its own child layout into this constraint layout and
 * filling the label, check icon and detail icon from XML attributes. Every constructor ends in
 * initFromAttributes, which inflates, calls Binder.bind, and then reads the styled attributes into
 * the bound views. The Checkable contract is passed straight to an inner CheckedTextView, so that
 * view alone holds the checked state. Detail-button taps are exposed as an Observable, and a
 * posted TouchDelegate enlarges that button's tap target.
 */
package kr.mellevo.common.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import app.binding.Binder
import app.binding.bindView
import app.binding.setVisible
import app.bundle.use
import app.rx.view.clicks
import io.reactivex.Observable
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout
import kr.mellevo.pairing.owner.R

class SubTermsCheckBox : DesignConstraintLayout, Checkable {

    private val checkView by bindView<CheckedTextView>(R.id.check_view)
    private val textForAlign by bindView<TextView>(R.id.text_for_align)
    private val termsCheckedTextView by bindView<TextView>(
        R.id.terms_checked_text_view
    )
    private val termsDetailButton by bindView<ImageView>(
        R.id.terms_detail_button
    )

    /**
     * Read-only view of the label's current text; writes go through setText, which targets the
     * same TextView.
     */
    val text: CharSequence
        get() = termsCheckedTextView.text

    constructor(context: Context) : super(context) {
        initFromAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initFromAttributes(attrs, defStyleAttr)
    }

    /**
     * Only defStyleAttr reaches the superclass; defStyleRes is used just for the attribute lookup
     * in initFromAttributes.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Shared by all four constructors; defStyleAttr and defStyleRes default to 0, so no theme or
     * style fallback applies unless a caller passes one.
     */
    @SuppressLint("Recycle")
    private fun initFromAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        LayoutInflater.from(context).inflate(R.layout.view_subterms_check_box, this, true)
        Binder.bind(this)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.SubTermsCheckBox,
            defStyleAttr,
            defStyleRes
        ).use {
            // A missing termsText attribute makes getString return null, so the label falls back
            // to an empty string.
            termsCheckedTextView.text = this.getString(R.styleable.SubTermsCheckBox_termsText) ?: ""
            // The check icon replaces the left compound drawable; when the attribute is absent,
            // the drawable from the inflated layout stays.
            this.getDrawable(R.styleable.SubTermsCheckBox_termsCheckIcon)?.let { drawable ->
                checkView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            this.getDrawable(R.styleable.SubTermsCheckBox_termsDetailIcon)?.let(termsDetailButton::setImageDrawable)

            // The default is true, so the detail button is shown unless the XML turns it off.
            this.getBoolean(R.styleable.SubTermsCheckBox_showDetailButton, true).let { visible ->
                termsDetailButton.setVisible(visible)
                termsDetailButton.setVisible(visible)
            }
        }

        // Extends the detail button's touch area into the end padding and by half its height vertically.
        post {
            // Posted rather than run during construction so the button has bounds by then. For
            // example, a 40px-high hit rect with 16px end padding in LTR grows 16px to the right
            // and 20px up and down, giving an 80px-high target. An odd height such as 41 adds 20
            // each way because of integer halving.
            val rect = Rect()

            termsDetailButton.getHitRect(rect)
            val origHeight = rect.height()

            // In RTL the end padding sits on the left, so the rect grows leftward instead.
            if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_LTR) {
                rect.right += paddingEnd
            } else {
                rect.left -= paddingEnd
            }
            rect.top -= origHeight / 2
            rect.bottom += origHeight / 2

            // Set on this layout, so touches inside rect that no child consumes are forwarded to
            // the detail button.
            touchDelegate = TouchDelegate(rect, termsDetailButton)
        }
    }

    /**
     * Stream of taps on the detail button; nothing here changes the checked state on those taps.
     */
    fun clicksToDetail(): Observable<Unit> = termsDetailButton.clicks()

    fun setText(value: CharSequence) {
        termsCheckedTextView.text = value
    }

    fun setDetailIcon(@DrawableRes resId: Int) {
        termsDetailButton.setImageResource(resId)
    }

    /**
     * Changes the checked state of this text view.
     */
    override fun setChecked(checked: Boolean) {
        // The checked state lives only in checkView; this layout keeps no copy.
        checkView.isChecked = checked
    }

    /**
     * @return The checked state of the text view.
     */
    override fun isChecked(): Boolean {
        return checkView.isChecked
    }

    /**
     * Changes the checked state of the text view.
     */
    override fun toggle() {
        // Goes through the Kotlin isChecked property, that is isChecked() then setChecked(), so
        // the flipped value lands on checkView.
        isChecked = !isChecked
    }
}

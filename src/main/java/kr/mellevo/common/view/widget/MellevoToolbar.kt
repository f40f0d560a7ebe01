/*
 * Defines a Toolbar subclass that inflates its own layout containing a title TextView, a right
 * text, a right icon and a right secondary icon. It configures all of them from the MellevoToolbar
 * styled attributes. Every constructor ends in initView, which inflates the layout, calls
 * Binder.bind, applies the attributes and then sets the title's left margin. Title setters write
 * to the inner TextView instead of the platform title. The navigation icon setters reapply the
 * stored tint and recompute that margin. Clicks on the right-side views are exposed as
 * Observables.
 */
package kr.mellevo.common.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import kr.mellevo.pairing.owner.R
import app.binding.Binder
import app.binding.bindView
import app.binding.setLayoutMarginLeft
import app.binding.setTextAppearanceCompat
import app.binding.setVisible
import app.ui.units.dpToPx
import app.ui.units.spToPx
import app.bundle.getColorCompat
import app.bundle.use
import app.rx.view.clicks
import app.errors.emptyString
import io.reactivex.Observable

class MellevoToolbar : Toolbar {

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs, defStyleAttr)
    }

    /**
     * defStyleRes reaches only obtainStyledAttributes in initView; the superclass receives the
     * three-argument constructor.
     */
    constructor(
            context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs, defStyleAttr, defStyleRes)
    }

    var titleAlpha: Float
        get() = toolbarTitle.alpha
        set(alpha) {
            toolbarTitle.alpha = alpha
        }

    var isRightIconSelected: Boolean
        get() = rightIcon.isSelected
        set(selected) {
            rightIcon.isSelected = selected
        }

    /** Click Events **/

    fun rightIconClicks(): Observable<Unit> = rightIcon.clicks()

    fun rightSecondaryIconClicks(): Observable<Unit> = rightSecondaryIcon.clicks()

    fun rightTextClicks(): Observable<Unit> = rightText.clicks()

    /** Properties **/

    private var navigationIconTint: ColorStateList? = null

    /**
     * These ids are resolved inside layout_toolbar, which initView inflates into this toolbar.
     */
    private val toolbarTitle by bindView<TextView>(R.id.toolbar_title)
    private val rightText by bindView<TextView>(R.id.right_text)
    private val rightIcon by bindView<ImageView>(R.id.right_icon)
    private val rightSecondaryIcon by bindView<ImageView>(R.id.right_secondary_icon)
    private val rightIconMargin by bindView<Space>(R.id.right_icon_margin)

    override fun setNavigationIcon(resId: Int) {
        super.setNavigationIcon(resId)
        // A newly set drawable carries no tint, so the tint read in initView is applied again;
        // while that field is null, setTintList(null) clears any tint.
        navigationIcon?.setTintList(navigationIconTint)
        updateTitleMargin()
    }

    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)
        navigationIcon?.setTintList(navigationIconTint)
        updateTitleMargin()
    }

    /**
     * 빠르게 사용하기위해서 리소스 아이디만 받는 셋팅 함수입니다.
     */
    fun setRightIcon(resId: Int) {
        // An id of 0 hides the icon and drops its drawable, but leaves rightText visibility as it
        // was.
        if (resId == 0) {
            rightIcon.visibility = View.GONE
            rightIcon.setImageDrawable(null)
        } else {
            // Only one of text and icon is shown on the right, so a real icon hides the text.
            rightText.visibility = View.GONE
            rightIcon.visibility = View.VISIBLE
            rightIcon.setImageResource(resId)
        }
    }

    fun setRightText(text: String?) {
        rightText.text = text
        // Visibility is read from the stored text, so null, "" and "  " all hide the text and show
        // the icon.
        rightText.setVisible(rightText.text.isNotBlank())
        rightIcon.setVisible(rightText.text.isBlank())
    }

    fun setRightTextEnabled(isEnabled: Boolean) {
        rightText.isEnabled = isEnabled
    }

    /**
     * Both setTitle overrides go to toolbarTitle, so the platform title stays the empty string set
     * in initView.
     */
    override fun setTitle(resId: Int) {
        toolbarTitle.setText(resId)
    }

    override fun setTitle(title: CharSequence?) {
        toolbarTitle.text = title
    }

    fun setTitleAppearance(resId: Int) {
        toolbarTitle.setTextAppearanceCompat(resId)
    }

    @SuppressLint("Recycle")
    fun initView(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, true)
        // First, init toolbar non-title value.
        super.setTitle(emptyString())

        // Binding must happen after inflation and before the attribute block, which touches every
        // bound view.
        Binder.bind(this)

        context.obtainStyledAttributes(
                attrs, R.styleable.MellevoToolbar, defStyleAttr, defStyleRes
        ).use {

            val toolbarNavigationIcon = this.getDrawable(R.styleable.MellevoToolbar_toolbarNavigationIcon)
            navigationIcon = toolbarNavigationIcon
            navigationIconTint = this.getColorStateList(R.styleable.MellevoToolbar_toolbarNavigationIconTint)
            navigationIcon?.setTintList(navigationIconTint)

            // setRightText
            val text = this.getString(R.styleable.MellevoToolbar_rightText)
            rightText.setVisible(text != null)
            rightIcon.setVisible(text == null)
            rightText.text = text

            this.getResourceId(R.styleable.MellevoToolbar_rightTextAppearance, 0)
                    .takeIf { it != 0 }?.let(rightText::setTextAppearanceCompat)

            val rightTextColor = this.getColorStateList(R.styleable.MellevoToolbar_rightTextColor)
                    ?: rightText.textColors
            rightText.setTextColor(rightTextColor)

            // The default of 14sp is converted to pixels, and the size is set in px so it is not
            // scaled a second time.
            this.getDimensionPixelSize(R.styleable.MellevoToolbar_rightTextSize, spToPx(14, context)).also { textSize ->
                rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            rightText.background = this.getDrawable(R.styleable.MellevoToolbar_rightTextBackground)

            // setRightIcon
            val drawableId = this.getDrawable(R.styleable.MellevoToolbar_rightIcon)
            // This block runs after the text block and overrides its visibility. With both
            // attributes present, the icon shows and the text hides. With neither present, the
            // text view is visible but empty and the icon is hidden.
            rightText.setVisible(drawableId == null)
            rightIcon.setVisible(drawableId != null)
            rightIcon.setImageDrawable(drawableId)

            // setRightSecondaryIcon
            val secondaryDrawableId = this.getDrawable(R.styleable.MellevoToolbar_rightSecondaryIcon)
            // A secondary icon without a primary rightIcon fails inflation with
            // IllegalArgumentException.
            if (secondaryDrawableId != null && drawableId == null) {
                throw IllegalArgumentException("Toolbar must set the drawable attribution when want to set rightSecondaryIcon. (rightIcon)")
            }

            rightSecondaryIcon.setVisible(secondaryDrawableId != null)
            // The spacer between the icons appears only together with the secondary icon.
            rightIconMargin.setVisible(secondaryDrawableId != null)
            rightSecondaryIcon.setImageDrawable(secondaryDrawableId)

            //setTitle
            this.getString(R.styleable.MellevoToolbar_toolbarTitle).also { toolbarTitle.text = it }

            // Without the attribute, the title falls back to a single-colour list built from
            // grey060.
            val titleColor = this.getColorStateList(R.styleable.MellevoToolbar_toolbarTextColor)
                    ?: ColorStateList.valueOf(context.getColorCompat(R.color.grey060))
            toolbarTitle.setTextColor(titleColor)

            val textStyle = this.getInt(R.styleable.MellevoToolbar_toolbarTextStyle, Typeface.NORMAL)
            toolbarTitle.setTypeface(toolbarTitle.typeface, textStyle)

            this.getFloat(R.styleable.MellevoToolbar_toolbarTitleAlpha, 1f).also { alpha ->
                toolbarTitle.alpha = alpha
            }

            // This is applied after colour, style and alpha, so values defined in the appearance
            // replace them. Unlike the right-text appearance, an id of 0 is not skipped here.
            this.getResourceId(R.styleable.MellevoToolbar_toolbarTitleAppearance, 0)
                    .also(toolbarTitle::setTextAppearanceCompat)
        }

        updateTitleMargin()
    }

    fun updateTitleMargin() {
        // The title gets a margin of 0 when a navigation icon exists; otherwise it gets 56dp,
        // converted to pixels for the current density.
        val margin = if (navigationIcon != null) 0
        else dpToPx(56, context)

        toolbarTitle.setLayoutMarginLeft(margin)
    }

    companion object
}

/*
 * Styles a TextView that also implements TextLayoutOptions. It handles a bundled font family in
 * three weights, a text shadow, a single-line flag, a line height that works on every API level
 * with padding that places the extra space, and compound drawable tinting on API 23 and below.
 * Each setting is an inner delegate object that holds its value, reads it from a TypedArray in
 * loadFrom, and pushes changes to the view through updateShadow or updateLinePadding. The view is
 * fetched through the view lambda on every use. loadFromAttributes reads all settings from XML in
 * a fixed order.
 */
package app.view.border

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import app.bundle.SortedAttrs
import app.bundle.getFontCompat
import app.bundle.use
import kr.mellevo.pairing.owner.R
import app.errors.exhaust
import app.logging.logError
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextViewStyler<T>(private val view: () -> T,) where T: TextView, T: TextLayoutOptions  {

    /**
     * Built on first use; in edit mode it is forced early by the init block. The three typefaces
     * below are derived from it, so none of them loads the font until it is first needed.
     */
    private val fontFamily: Typeface? by lazy { view().context.getFontCompat(R.font.spoqa_han_sans) }
    private val regularTypeface: Typeface by lazy { Typeface.create(fontFamily, Typeface.NORMAL) }
    private val boldTypeface: Typeface by lazy { Typeface.create(fontFamily, Typeface.BOLD) }
    private val boldItalicTypeface: Typeface by lazy { Typeface.create(fontFamily, Typeface.BOLD_ITALIC) }

    /**
     * Pixel-size shadow setting; setValue re-applies the whole shadow layer, while loadFrom only
     * stores the value so that loadFromAttributes can apply all four shadow values once.
     */
    inner class ShadowDimen(@StyleableRes private val styleableRes: Int) : ReadWriteProperty<Any?, Int> {
        var value = 0

        fun loadFrom(typedArray: TypedArray) {
            // The current value is the default, so a missing attribute keeps the existing value.
            value = typedArray.getDimensionPixelSize(styleableRes, value)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            this.value = value
            updateShadow()
        }
    }

    inner class ShadowColor(@StyleableRes private val styleableRes: Int) : ReadWriteProperty<Any?, Int> {
        var value: Int = 0

        fun loadFrom(typedArray: TypedArray) {
            value = typedArray.getColor(styleableRes, value)
        }

        fun setValueImpl(value: Int) {
            this.value = value
            updateShadow()
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            setValueImpl(value)
        }
    }

    /**
     * Holds no state of its own: reads and writes go straight to the view.
     */
    inner class SingleLineFlag(@StyleableRes private val styleableRes: Int) : ReadWriteProperty<View, Boolean> {
        fun loadFrom(typedArray: TypedArray) {
            val value = typedArray.getBoolean(styleableRes, false)
            // Only true is applied, so a false or absent attribute leaves the TextView's own
            // single-line setting untouched.
            if (value) setValueImpl(value)
        }

        fun setValueImpl(value: Boolean) {
            view().setSingleLine(value)
        }

        override fun getValue(thisRef: View, property: KProperty<*>): Boolean {
            // Below API 29 there is no isSingleLine getter, so a maxLines of 1 is taken as
            // single-line.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) view().isSingleLine
            else view().maxLines == 1
        }

        override fun setValue(thisRef: View, property: KProperty<*>, value: Boolean) {
            setValueImpl(value)
        }
    }

    inner class LineHeightCompat(@StyleableRes private val styleableRes: Int) : ReadWriteProperty<Any?, Int> {
        /**
         * Initialised from the view's current line height, so the view must already be usable when
         * the styler is built.
         */
        var value: Int = view().lineHeight

        fun loadFrom(typedArray: TypedArray) {
            value = typedArray.getDimensionPixelSize(styleableRes, value)
            setValueImpl(value)
        }

        fun setValueImpl(value: Int) {
            val fMetrics = view().paint.getFontMetricsInt(null)
            // getFontMetricsInt(null) returns the font's recommended line spacing, so the
            // difference becomes extra spacing with multiplier 1. Example: a wanted height of 24
            // px and font spacing of 19 px add 5 px per line.
            view().setLineSpacing(value - fMetrics.toFloat(), 1F)
            // The padding is recomputed after the spacing changes so that the extra space is split
            // according to lineHeightAlignPadding.
            updateLinePadding()
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return this.value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            this.value = value
            setValueImpl(value)
        }
    }

    inner class LineGravityProperty(@StyleableRes private val styleableRes: Int) : ReadWriteProperty<Any?, LineGravity> {
        var value: LineGravity = LineGravity.GRAVITY_CENTER_VERTICAL

        fun loadFrom(typedArray: TypedArray) {
            // The attribute's integer maps by position to a LineGravity, with the current ordinal
            // as the default. Any unknown number falls back to center vertical.
            value = when (typedArray.getInt(styleableRes, value.ordinal)) {
                0 -> {
                    LineGravity.GRAVITY_CENTER_VERTICAL
                }

                1 -> {
                    LineGravity.GRAVITY_TOP
                }

                2 -> {
                    LineGravity.GRAVITY_BOTTOM
                }

                3 -> {
                    LineGravity.NO_LINE_PADDING
                }

                else -> {
                    LineGravity.GRAVITY_CENTER_VERTICAL
                }
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): LineGravity {
            return this.value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: LineGravity) {
            this.value = value
            updateLinePadding()
        }
    }

    /**
     * [DrawableTint] TextView의 Compound Drawable을 Tint합니다.
     */

    inner class DrawableTint(@AttrRes private val attrRes: Int) : ReadWriteProperty<Any?, ColorStateList?> {
        var value: ColorStateList? = null

        @SuppressLint("UseCompatTextViewDrawableApis")
        fun loadFrom(typedArray: TypedArray) {
            // The index comes from compoundDrawableStyles because this TypedArray is obtained with
            // that attribute array in loadFromAttributes. A missing attribute yields null, which
            // clears the tint.
            value = typedArray.getColorStateList(compoundDrawableStyles[attrRes])

            view().setCompoundDrawableTintList(value)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): ColorStateList? {
            return this.value
        }

        @SuppressLint("UseCompatTextViewDrawableApis")
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: ColorStateList?) {
            this.value = value

            view().setCompoundDrawableTintList(value)
            view().invalidate()
        }
    }

    init {
        // Touching the lazy property loads the font at once when the view is shown in a layout
        // editor.
        if (view().isInEditMode) {
            fontFamily.exhaust
        }
    }

    // region View Attributes

    /**
     * TextView의 Ascent 폰트 보정을 위한 값입니다.
     */

    private var topOffset: Int = 0

    /**
     * TextView의 Descent 폰트 보정을 위한 값입니다.
     */

    private var bottomOffset: Int = 0

    /**
     * [getShadowDx] TextView에 그려지는 TextShadow의 가로 오프셋을 조절합니다.
     */

    var shadowDx = ShadowDimen(R.styleable.DesignAttrs_shadowDx)

    /**
     * [setShadowDy] TextView에 그려지는 TextShadow의 세로 오프셋을 조절합니다.
     */

    var shadowDy = ShadowDimen(R.styleable.DesignAttrs_shadowDy)

    /**
     * [getShadowRadius] TextView에 그려지는 TextShadow의 반경을 조절합니다.
     */

    var shadowRadius = ShadowDimen(R.styleable.DesignAttrs_shadowRadius)

    /**
     * [getShadowColor] TextView에 그려지는 TextShadow의 Shadow 색상을 설정합니다.
     */

    var shadowColor = ShadowColor(R.styleable.DesignAttrs_shadowColor)

    /**
     * [getSingleLineCompat] TextView를 한줄 입력 모드로 만듭니다.
     */

    var singleLineCompat = SingleLineFlag(R.styleable.DesignAttrs_singleLineCompat)

    /**
     * [getLineHeightCompat] This method achieves same effect as [TextView.setLineHeight] except that
     * it supports all the early API levels.
     */

    var lineHeightCompat = LineHeightCompat(R.styleable.DesignAttrs_lineHeightCompat)

    /**
     * [setLineHeightAlignPadding] TextView에 LineHeight과 Ascent/Descent 값의 차이를 Padding을 어떻게 사용하는지 결정합니다.
     */

    var lineHeightAlignPadding = LineGravityProperty(R.styleable.DesignAttrs_lineGravity)

    // endregion

    // region Drawable Styleable

    /**
     * This list will help in getting the keys to respective TextView drawable attributes.
     */

    val compoundDrawableStyles: SortedAttrs = SortedAttrs.create(android.R.attr.drawableTint)

    /**
     * [getDrawableTint] This will set the tint to all the compound drawables of
     * a TextView balong with the drawable states.
     * You can also set a new tint color directly later
     */

    var drawableTint = DrawableTint(android.R.attr.drawableTint)

    // endregion

    fun afterSuperSetLineHeight(lineHeight: Int) {
        lineHeightCompat.setValueImpl(lineHeight)
    }

    /**
     * [afterSuperDrawableStateChanged] TextView의 [TextView.drawableStateChanged]를 처리합니다.
     */

    fun afterSuperDrawableStateChanged() {
        // Only API 23 and below take this path. Each compound drawable gets the tint's single
        // colour for the view's current state. Example: in the pressed state, a list whose pressed
        // colour is red sets every drawable to plain red.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val tint: ColorStateList? = view().compoundDrawableTintList
            val drawables: List<Drawable?> = view().compoundDrawables.toList()

            for (drawable: Drawable? in drawables) {
                drawable?.setTintList(when (tint) {
                    // With no tint list, any tint is cleared so each drawable keeps its own
                    // colours.
                    null -> null
                    else -> ColorStateList.valueOf(tint.getColorForState(view().getDrawableState(), tint.defaultColor))
                })
            }
        }
    }

    /**
     * [afterSuperSetTextAppearance] TextView의 [TextView.setTextAppearance]를 처리합니다.
     */

    fun afterSuperSetTextAppearance(@StyleRes styleRes: Int) {
        view().context.obtainStyledAttributes(styleRes, R.styleable.DesignAttrs).use { values ->
            val lineHeightCompatValue: Int = values.getDimensionPixelSize(R.styleable.DesignAttrs_lineHeightCompat, 0)
            // Zero is treated as absent, so a text appearance cannot set a line height of 0.
            if (lineHeightCompatValue != 0) view().lineHeightCompat = lineHeightCompatValue
        }
    }

    @SuppressLint("Recycle", "PrivateResource")
    fun loadFromAttributes(attrs: AttributeSet?, @AttrRes defStyleAttr: Int, @StyleRes defStyleRes: Int) {
        // lineHeightAlignPadding is loaded before lineHeightCompat because
        // lineHeightCompat.loadFrom already calls updateLinePadding, which reads the gravity.
        view().context.obtainStyledAttributes(attrs, R.styleable.DesignAttrs, defStyleAttr, defStyleRes).use {
            shadowDx.loadFrom(this)
            shadowDy.loadFrom(this)
            shadowRadius.loadFrom(this)
            shadowColor.loadFrom(this)

            singleLineCompat.loadFrom(this)
            lineHeightAlignPadding.loadFrom(this)
            lineHeightCompat.loadFrom(this)
        }

        // The shadow and padding are applied once here after all values are loaded. Calling
        // updateLinePadding again does not double the padding, because it first strips the
        // previous offsets.
        updateShadow()
        updateLinePadding()

        try {
            view().context.obtainStyledAttributes(attrs, R.styleable.TextAppearance, defStyleAttr, defStyleRes).use {
                val style: Int = getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL)
                // The view's current typeface is re-applied with the textStyle from XML. Any
                // failure is logged and construction continues.
                view().setTypeface(view().typeface, style)
            }
        } catch (e: Exception) {
            e.logError(this)
        }

        // Drawable tint attributes are read only where afterSuperDrawableStateChanged also applies
        // them by hand.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            view().context.obtainStyledAttributes(attrs, compoundDrawableStyles.toArray(), defStyleAttr, defStyleRes).use {
                drawableTint.loadFrom(this)
            }
        }
    }

    /**
     * [setTypeface] 글꼴(typeface)을 수정합니다.
     */

    fun setTypeface(style: Int, superCall: (Typeface, Int) -> Unit) {
        // Each style is mapped to one of the cached typefaces. ITALIC uses the regular typeface
        // but still passes the ITALIC style on. Any other style value makes no super call.
        when (style) {
            Typeface.NORMAL -> superCall(regularTypeface, style)
            Typeface.BOLD -> superCall(boldTypeface, style)
            Typeface.ITALIC -> superCall(regularTypeface, style)
            Typeface.BOLD_ITALIC -> superCall(boldItalicTypeface, style)
        }
    }

    /**
     * [lineHeightAlignPadding]에 따라 줄 높이와 폰트 높이의 차이를 상단/하단 패딩으로 나눕니다.
     */

    fun updateLinePadding() {
        // The offsets added last time are subtracted first, so the base padding is recovered and
        // repeated calls do not stack.
        val originalPaddingTop: Int = view().paddingTop - topOffset
        val originalPaddingBottom: Int = view().paddingBottom - bottomOffset

        val fontMetrics: Paint.FontMetricsInt = view().paint.fontMetricsInt

        // Example for center vertical: a line height of 24 and font spacing of 19 give 5. With a
        // descent of 4, top = (5 + 2) / 2 = 3 by integer division, and bottom = 2. A line height
        // below the font spacing gives negative offsets, which shrink the padding.
        val lineHeightPadding: Int = view().lineHeightCompat - view().paint.getFontMetricsInt(null)

        when (lineHeightAlignPadding.value) {
            LineGravity.GRAVITY_CENTER_VERTICAL -> {
                topOffset = (lineHeightPadding + (fontMetrics.descent / 2)) / 2
                bottomOffset = lineHeightPadding - topOffset
            }

            LineGravity.GRAVITY_TOP -> {
                topOffset = 0
                bottomOffset = lineHeightPadding
            }

            LineGravity.GRAVITY_BOTTOM -> {
                topOffset = lineHeightPadding
                bottomOffset = 0
            }

            LineGravity.NO_LINE_PADDING -> {
                topOffset = 0
                bottomOffset = 0
            }
        }.exhaust

        view().setPadding(view().paddingLeft,
                originalPaddingTop + topOffset,
                view().paddingRight,
                originalPaddingBottom + bottomOffset)
    }

    internal fun updateShadow() {
        // All four values are pushed on every change; a radius of 0 removes the shadow layer.
        view().setShadowLayer(shadowRadius.value.toFloat(),
                shadowDx.value.toFloat(),
                shadowDy.value.toFloat(),
                shadowColor.value)
    }

    fun setTypeface(tf: Typeface?, superCall: (Typeface?) -> Unit) {
        // Matching is by equality against the three cached typefaces, which creates them if
        // needed. Null and any foreign typeface are replaced by the regular one.
        when(tf) {
            regularTypeface -> superCall(tf)
            boldTypeface -> superCall(tf)
            boldItalicTypeface -> superCall(tf)
            else -> superCall(regularTypeface)
        }
    }
}

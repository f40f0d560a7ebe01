/*
 * Draws an optional rounded stroke border, inset by margins, over a view and can clip the view's
 * content to that rounded rectangle. The host view must call beforeSuperDraw before its own
 * drawing and afterSuperDraw after it. beforeSuperDraw computes clipRect from the canvas clip
 * bounds and the margins and, when clipping without a hardware layer, opens an offscreen layer
 * that afterSuperDraw masks and closes. Each property delegate stores its value, resets the
 * drawable bounds and invalidates the view; margin, radius and clip changes also invalidate the
 * outline. loadFromAttributes wraps the outline provider, reads attributes and may switch the view
 * to a hardware layer.
 */
package app.view.border

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import kr.mellevo.pairing.owner.R
import app.bundle.use
import app.binding.isLayoutRtl
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BorderHelper(val view: () -> View) {
    var borderWidth = BorderWidthProperty(R.styleable.DesignAttrs_borderWidth)
    var borderColor = ColorProperty(R.styleable.DesignAttrs_borderColor)
    var cornerRadius = CornerRadiusProperty(R.styleable.DesignAttrs_cornerRadius)
    var borderMarginTop = MarginProperty(R.styleable.DesignAttrs_borderMarginTop)
    var borderMarginBottom = MarginProperty(R.styleable.DesignAttrs_borderMarginBottom)
    var borderMarginStart = MarginProperty(R.styleable.DesignAttrs_borderMarginStart)
    var borderMarginEnd = MarginProperty(R.styleable.DesignAttrs_borderMarginEnd)
    /**
     * Resolves left to the end margin in RTL and to the start margin otherwise; the setter
     * replaces that delegate object itself, not just its value.
     */
    var borderMarginLeft: MarginProperty
        get() = if (view().isLayoutRtl()) borderMarginEnd else borderMarginStart
        set(value) {
            if (view().isLayoutRtl()) borderMarginEnd = value else borderMarginStart = value
        }
    var borderMarginRight: MarginProperty
        get() = if (view().isLayoutRtl()) borderMarginStart else borderMarginEnd
        set(value) {
            if (view().isLayoutRtl()) borderMarginStart = value else borderMarginEnd = value
        }
    var clipToBorder = ClipProperty(R.styleable.DesignAttrs_clipToBorder)

    /**
     * Reused on every draw; property changes reset its bounds to emptyRect, and afterSuperDraw
     * sets them to clipRect before drawing.
     */
    internal val borderDrawable = GradientDrawable()
    internal val emptyRect = Rect()
    private val clipRect = Rect()
    private val clipRectF = RectF()
    private val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER) }
    /**
     * DST_IN keeps the content beneath this layer only where the layer has alpha, so restoring it
     * cuts the content to the drawn shape.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    /**
     * Only the opaque alpha matters for the DST_IN mask; the colour itself never shows.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE ; style = Paint.Style.FILL }

    fun afterSuperDraw(canvas: Canvas) {
        // A stroke is drawn only with a non-null colour and a positive width.
        if (borderColor.value != null && borderWidth.value > 0) {
            borderDrawable.setStroke(borderWidth.value, borderColor.value!!)
            // Example: radius 10 and width 3 give valueHalf 2 and a drawable radius of 8.
            borderDrawable.cornerRadius = cornerRadius.value - borderWidth.valueHalf
            // Copies the view state so a ColorStateList stroke resolves to the current state
            // colour.
            borderDrawable.state = view().drawableState
            // Relies on clipRect from beforeSuperDraw in the same draw pass.
            borderDrawable.bounds = clipRect
            borderDrawable.draw(canvas)
        }
        if (clipToBorder.value) {
            canvas.saveLayer(clipRectF, maskPaint)
            canvas.drawRoundRect(clipRectF, cornerRadius.value, cornerRadius.value, fillPaint)
            canvas.restore()
            // This second restore pops the layer opened in beforeSuperDraw; with a hardware layer
            // none was opened, so the save stack stays balanced.
            if (view().layerType != View.LAYER_TYPE_HARDWARE) {
                canvas.restore()
            }
        }
    }

    fun afterSuperDrawableStateChanged() {
        // setState returns true only when the drawable's look changed, so redraws are limited to
        // real changes.
        if (borderDrawable.isStateful && borderDrawable.setState(view().drawableState)) {
            view().invalidate()
        }
    }

    fun beforeSuperDraw(canvas: Canvas) {
        // Example in LTR: clip bounds 0,0,100,50 with top margin 4 and start margin 6 become
        // 6,4,100,50.
        canvas.getClipBounds(clipRect)
        clipRect.top += borderMarginTop.value
        clipRect.bottom -= borderMarginBottom.value
        clipRect.left += borderMarginLeft.value
        clipRect.right -= borderMarginRight.value
        clipRectF.set(clipRect)
        // The offscreen layer holds the view content so the mask affects only it; a
        // hardware-layered view already draws into its own layer.
        if (clipToBorder.value && view().layerType != View.LAYER_TYPE_HARDWARE) {
            canvas.saveLayer(clipRectF, layerPaint)
        }
    }

    @SuppressLint("Recycle")
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Bounds start empty until the first draw.
        borderDrawable.bounds = emptyRect
        // The previous provider still runs first, so its outline stays whenever clipping is off.
        val provider = view().outlineProvider
        view().outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                provider.getOutline(view, outline)
                if (view != null && outline != null && clipToBorder.value) {
                    outline.setRoundRect(borderMarginLeft.value, borderMarginTop.value, this@BorderHelper.view().width - borderMarginRight.value, this@BorderHelper.view().height - borderMarginBottom.value, cornerRadius.value)
                    outline.setAlpha(1.0f)
                }
            }
        }
        // loadFrom writes the value fields directly, bypassing the delegates' invalidation.
        view().context.obtainStyledAttributes(attrs, R.styleable.DesignAttrs, defStyleAttr, defStyleRes).use {
            borderWidth.loadFrom(this)
            borderColor.loadFrom(this)
            cornerRadius.loadFrom(this)
            borderMarginTop.loadFrom(this)
            borderMarginBottom.loadFrom(this)
            borderMarginStart.loadFrom(this)
            borderMarginEnd.loadFrom(this)
            clipToBorder.loadFrom(this)
        }
        // Outline clipping follows the loaded flag here only.
        view().clipToOutline = clipToBorder.value
        if (clipToBorder.value) {
            // With a hardware layer, the draw hooks skip their extra saveLayer.
            view().setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
        }
    }

    /**
     * A null colour means no border is drawn.
     */
    inner class ColorProperty(private val styleableRes: Int) : ReadWriteProperty<Any?, ColorStateList?> {
        var value: ColorStateList? = null
        fun loadFrom(typedArray: TypedArray) {
            value = typedArray.getColorStateList(styleableRes)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): ColorStateList? {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: ColorStateList?) {
            this.value = value
            borderDrawable.bounds = emptyRect
            view().invalidate()
        }
    }

    inner class MarginProperty(private val styleableRes: Int) : ReadWriteProperty<Any?, Int> {
        var value = 0
        fun loadFrom(typedArray: TypedArray) {
            // The current value is the default, so a missing attribute keeps it.
            value = typedArray.getDimensionPixelSize(styleableRes, value)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            this.value = value
            borderDrawable.bounds = emptyRect
            view().invalidateOutline()
            view().invalidate()
        }
    }

    inner class BorderWidthProperty(private val styleableRes: Int) : ReadWriteProperty<Any?, Int> {
        var value = 0
        /**
         * Rounds up: width 3 gives 2, width 4 gives 2.
         */
        val valueHalf: Int
            get() = (value+1)/2
        fun loadFrom(typedArray: TypedArray) {
            value = typedArray.getDimensionPixelSize(styleableRes, value)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            this.value = value
            borderDrawable.bounds = emptyRect
            view().invalidate()
        }
    }

    inner class CornerRadiusProperty(private val styleableRes: Int) : ReadWriteProperty<Any?, Float> {
        var value = 0f
        fun loadFrom(typedArray: TypedArray) {
            // The radius is read as a whole pixel size, so any fraction is dropped.
            value = typedArray.getDimensionPixelSize(styleableRes, value.toInt()).toFloat()
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
            this.value = value
            borderDrawable.bounds = emptyRect
            view().invalidateOutline()
            view().invalidate()
        }
    }

    inner class ClipProperty(private val styleableRes: Int) : ReadWriteProperty<Any?, Boolean> {
        var value = false
        fun loadFrom(typedArray: TypedArray) {
            value = typedArray.getBoolean(styleableRes, value)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            this.value = value
            borderDrawable.bounds = emptyRect
            view().invalidateOutline()
            view().invalidate()
        }
    }
}

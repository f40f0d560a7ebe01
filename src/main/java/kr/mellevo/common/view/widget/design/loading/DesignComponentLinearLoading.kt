/*
 * Draws an indeterminate horizontal loading bar on an image view. The background shows the base
 * color, and the foreground holds an animated drawable tinted with the point color. initAttributes
 * sets all three from the styleable during construction. The two setters change the colors
 * afterwards, and startLoading and stopLoading drive the foreground animation.
 */
package kr.mellevo.common.view.widget.design.loading

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import app.chat.ui.DrawableResources
import kr.mellevo.pairing.owner.R
import app.bundle.getDrawableCompat
import app.bundle.use
import kr.mellevo.lib.view.design.widget.DesignImageView

class DesignComponentLinearLoading : DesignImageView {
    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributes(attrs, defStyleAttr, defStyleRes)
    }

    @SuppressLint("Recycle")
    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        context.obtainStyledAttributes(attrs, R.styleable.DesignComponentLinearLoading, defStyleAttr, defStyleRes)
            .use {
                // When an attribute is absent, getResourceId returns the given default, so each
                // color falls back to its linear_loading color resource.
                val defaultBaseDrawableId = R.color.linear_loading_basecolor
                val baseDrawableId = this.getResourceId(R.styleable.DesignComponentLinearLoading_loading_linear_baseColor, defaultBaseDrawableId)
                val defaultPointColorID = R.color.linear_loading_pointcolor
                val pointDrawableId = this.getResourceId(R.styleable.DesignComponentLinearLoading_loading_linear_pointColor, defaultPointColorID)
                setBackgroundResource(baseDrawableId)
                // The foreground drawable is fixed here and only its tint follows the point color,
                // so the animation keeps the same shape for every color.
                foreground = context.getDrawableCompat(DrawableResources.android_animated_indeterminate_horizontal)
                foregroundTintList = context.getColorStateList(pointDrawableId)
            }
    }

    fun setBaseColor(colorResId: Int) {
        setBackgroundResource(colorResId)
    }

    /**
     * Takes a color resource id, not a color int. getColorStateList throws
     * Resources.NotFoundException for an id it cannot resolve.
     */
    fun setPointColor(colorResId: Int) {
        foregroundTintList = context.getColorStateList(colorResId)
    }

    fun startLoading() {
        // as? yields null when the foreground is not an AnimatedVectorDrawable, and the start call
        // is then skipped rather than throwing.
        val animatedVectorDrawable = foreground as? AnimatedVectorDrawable
        animatedVectorDrawable?.start()
    }

    fun stopLoading() {
        val animatedVectorDrawable = foreground as? AnimatedVectorDrawable
        animatedVectorDrawable?.stop()
    }
}

/*
 * Shows a Lottie loading animation whose color is changed by loading a different animation
 * resource rather than by tinting. Every constructor reads the DesignComponentBasicLoading
 * styleable and hands the typed array to LoadingAttributeBinder. After that, callers pick a color
 * with setLoadingColor and control playback with startLoading and stopLoading.
 */
package kr.mellevo.common.view.widget.design.loading

import android.content.Context
import android.util.AttributeSet
import app.chat.ui.ProgressIds
import kr.mellevo.pairing.owner.R
import app.ui.loading.attr.LoadingAttributeBinder
import app.bundle.use
import com.airbnb.lottie.LottieAnimationView

class DesignComponentBasicLoading : LottieAnimationView {
    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs, defStyleAttr)
    }


    /**
     * The two-argument constructor leaves defStyleAttr at 0, so only the XML attributes and the
     * theme are consulted, with no default style attribute.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        context.obtainStyledAttributes(attrs, R.styleable.DesignComponentBasicLoading, defStyleAttr, defStyleRes)
            .use(LoadingAttributeBinder(this))
    }

    /**
     * The when is used as a return value and must be exhaustive, so a new LoadingColor constant
     * does not compile until it is mapped here; for example GREY maps to basic_loading_grey040.
     */
    fun getColorRes(loadingColor: LoadingColor): Int {
        return when (loadingColor) {
            LoadingColor.BLUE -> ProgressIds.basic_loading_blue050
            LoadingColor.CORAL -> ProgressIds.basic_loading_coral050
            LoadingColor.GREY -> ProgressIds.basic_loading_grey040
            LoadingColor.WHITE -> ProgressIds.basic_loading_white
        }
    }

    /**
     * The resource chosen by getColorRes replaces the current animation, whichever color was set
     * before.
     */
    fun setLoadingColor(loadingColor: LoadingColor) {
        setAnimation(getColorRes(loadingColor))
    }

    fun startLoading() {
        playAnimation()
    }

    fun stopLoading() {
        cancelAnimation()
    }

    enum class LoadingColor {
        BLUE, CORAL, GREY, WHITE,
    }
}

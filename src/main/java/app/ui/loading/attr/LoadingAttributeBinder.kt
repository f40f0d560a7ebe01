/*
 * Applies a styled attribute to a basic loading view: the selected color picks the Lottie
 * animation, which loops without end.
 */
package app.ui.loading.attr

import android.content.res.TypedArray
import kr.mellevo.pairing.owner.R
import com.airbnb.lottie.LottieDrawable
import kr.mellevo.common.view.widget.design.loading.DesignComponentBasicLoading
import kr.mellevo.common.view.widget.design.loading.DesignComponentBasicLoading.LoadingColor

class LoadingAttributeBinder(
    private val loading: DesignComponentBasicLoading
) : (TypedArray) -> Unit {
    override fun invoke(typedArray: TypedArray) {
        // The value is used as a LoadingColor ordinal, so it must be within LoadingColor's range;
        // when unset, 0 selects the first constant.
        val index = typedArray.getInt(R.styleable.DesignComponentBasicLoading_loading_basicColor, 0)
        loading.setAnimation(loading.getColorRes(LoadingColor.values()[index]))
        loading.setRepeatCount(LottieDrawable.INFINITE)
        loading.setRepeatMode(LottieDrawable.RESTART)
    }
}

package app.ui.pager.attrs

import android.content.res.TypedArray
import kr.mellevo.lib.view.design.widget.DesignViewPager

/**
 * Loads only the swipe-enabled attribute from the given attributes into the pager.
 */
internal class PagerAttributeLoader(
    private val pager: DesignViewPager
) : (TypedArray) -> Unit {

    override fun invoke(it: TypedArray) {
        pager.swipeEnabledAttribute.loadFrom(it)
    }

}

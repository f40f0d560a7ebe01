/*
 * Sets the pager's swipe flag from the styled swipeEnabled attribute, keeping the current value
 * when the attribute is absent.
 */
package app.ui.pager.attrs

import android.content.res.TypedArray
import kr.mellevo.lib.view.design.widget.DesignViewPager
import kr.mellevo.pairing.owner.R

internal class PagerAttributeLoader(
    private val pager: DesignViewPager
) : (TypedArray) -> Unit {

    override fun invoke(it: TypedArray) {
        pager.isSwipeEnabled = it.getBoolean(R.styleable.DesignViewPager_swipeEnabled, pager.isSwipeEnabled)
    }

}

/*
 * Adds a divider gap after each calendar grid cell.
 */
package app.di.factory

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class DateItemDecoration : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call resets outRect to zero, so left and top stay zero. Only the bottom and
        // right edges get dividerHeight, which draws grid lines between cells.
        super.getItemOffsets(outRect, view, parent, state)

        outRect.bottom = DatePickerActivity.dividerHeight
        outRect.right = DatePickerActivity.dividerHeight
    }
}

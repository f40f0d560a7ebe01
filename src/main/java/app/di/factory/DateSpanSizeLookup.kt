/*
 * Sizes the calendar grid cells by view type, so month titles span a full row while other cells
 * take one column.
 */
package app.di.factory

import androidx.recyclerview.widget.GridLayoutManager
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class DateSpanSizeLookup(val activity: DatePickerActivity) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // The view type is read from the activity's adapter at the given position.
        return when (activity.adapter.getItemViewType(position)) {
            // A title takes all seven cells of a row. Every other type, including blanks and days,
            // takes one cell.
            DatePickerActivity.ItemType.TITLE.ordinal -> 7 // 타이틀은 한 줄(7칸)을 모두 차지한다.
            else -> 1
        }
    }
}

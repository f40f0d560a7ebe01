/*
 * Image view that tracks a checked flag and adds state_checked to its drawable state while the
 * flag is set. It refreshes the drawable state only when the flag actually changes.
 */
package kr.mellevo.lib.view.design.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import app.errors.suspectNull

@Suppress("MemberVisibilityCanBePrivate")
open class DesignCheckedImageView : DesignImageView, Checkable {

    private var checked = false
    private val checkedState = intArrayOf(android.R.attr.state_checked)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Asking super for one extra slot gives mergeDrawableStates room for state_checked; for
     * example, an extraSpace of 2 becomes 3. The fallback covers calls made before checkedState is
     * assigned.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray = checkedState.suspectNull({
        if (checked) {
            mergeDrawableStates(
                super.onCreateDrawableState(extraSpace + 1), checkedState
            )
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }, {
        super.onCreateDrawableState(extraSpace)
    })

    override fun toggle() {
        isChecked = !checked
    }

    override fun isChecked(): Boolean = checked

    /**
     * refreshDrawableState leads back to onCreateDrawableState. toggle also goes through this
     * setter.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }
}

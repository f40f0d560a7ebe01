/*
 * Stateless touch listener that stops the parent from intercepting touches until the finger lifts,
 * while still letting the view handle them.
 */
package app.binding

import android.view.MotionEvent
import android.view.View

internal object NestedScrollTouchListener : View.OnTouchListener {
	override fun onTouch(v: View, event: MotionEvent): Boolean {
		v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
		return false // allow normal route
	}
}

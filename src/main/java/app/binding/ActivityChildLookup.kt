/*
 * Finds a child view by id in an activity; null when absent.
 */
package app.binding

import android.app.Activity
import android.view.View

object ActivityChildLookup : (Activity, Int) -> View? {
    override fun invoke(activity: Activity, id: Int): View? = activity.findViewById(id)
}

/*
 * Searches the view and its descendants for the id, returning null if none match.
 */
package app.binding

import android.view.View

object ViewChildLookupAlt : (View, Int) -> View? {
    override fun invoke(view: View, id: Int): View? = view.findViewById(id)
}

/*
 * Finds a child view by id in a dialog; null when absent.
 */
package app.binding

import android.app.Dialog
import android.view.View

object DialogChildLookup : (Dialog, Int) -> View? {
    override fun invoke(dialog: Dialog, id: Int): View? = dialog.findViewById(id)
}

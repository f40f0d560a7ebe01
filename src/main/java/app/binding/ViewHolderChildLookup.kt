/*
 * Finds a view by id inside the holder's itemView, itemView itself included; null when nothing
 * matches.
 */
package app.binding

import android.view.View

import androidx.recyclerview.widget.RecyclerView

object ViewHolderChildLookup : (RecyclerView.ViewHolder, Int) -> View? {
    override fun invoke(holder: RecyclerView.ViewHolder, id: Int): View? =
        holder.itemView.findViewById(id)
}

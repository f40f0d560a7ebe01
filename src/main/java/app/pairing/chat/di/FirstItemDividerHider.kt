package app.pairing.chat.di

import androidx.recyclerview.widget.RecyclerView
import g.n.a.a.h_2

/**
 * Hides the divider only at position 0; every other row keeps it.
 */
object FirstItemDividerHider : h_2 {

    override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
        return position == 0
    }
}

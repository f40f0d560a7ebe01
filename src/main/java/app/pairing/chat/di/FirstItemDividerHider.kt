/*
 * Divider visibility rule that hides the divider at position 0 and shows it at every other
 * position.
 */
package app.pairing.chat.di

import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider

object FirstItemDividerHider : VisibilityProvider {

    override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
        return position == 0
    }
}

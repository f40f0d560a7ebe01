// A stand-in for recyclerview-flexibledivider (not served here): the base decoration with its
// VisibilityProvider, which lets a caller hide the divider of some rows.
package com.yqritc.recyclerviewflexibledivider

import androidx.recyclerview.widget.RecyclerView

abstract class FlexibleDividerDecoration(
    protected val visibilityProvider: VisibilityProvider
) : RecyclerView.ItemDecoration() {

    interface VisibilityProvider {
        fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean
    }
}

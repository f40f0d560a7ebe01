/*
 * Holder that inflates the blank item layout and binds each item unchanged through the identity
 * onMap.
 */
package app.ui.adapter

import android.view.ViewGroup
import app.chat.ui.binding.ItemBlankBinding

class BlankItemViewHolder<ItemType : Any>(parent: ViewGroup) :
    SimpleBindingViewHolder<ItemType, ItemBlankBinding>(
        parent,
        ItemBlankBinding::inflate
    )

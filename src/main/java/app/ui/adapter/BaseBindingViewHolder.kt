package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.recycler.lifecycle.LifecycleViewHolder

/**
 * A base class for view holders that use view binding.
 *
 * @param ItemType The type of item that this view holder binds to.
 * @param BindType The type of data that this view holder binds.
 * @param Binding The view binding class for this view holder.
 *
 * @property binding The view binding for this view holder.
 * @property context The context for this view holder, obtained from the root view of the binding.
 *
 * @constructor Creates a new instance of [BaseBindingViewHolder].
 *
 * @param binding The view binding for this view holder.
 */
abstract class BaseBindingViewHolder<ItemType : Any, BindType : Any, Binding : ViewBinding>(
    val binding: Binding
) : LifecycleViewHolder<ItemType, BindType>(binding.root) {

    /**
     * The context for this view holder, obtained from the root view of the binding.
     */
    val context: Context get() = itemView.context

    /**
     * Creates a new instance of [BaseBindingViewHolder].
     *
     * @param parent The parent view group.
     * @param inflate A lambda function that inflates the view binding.
     */
    constructor(
        parent: ViewGroup,
        inflate: (LayoutInflater, ViewGroup, Boolean) -> Binding
    ) : this(
        inflate(LayoutInflater.from(parent.context), parent, false)
    )
}

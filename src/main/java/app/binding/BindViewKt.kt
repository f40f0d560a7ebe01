/*
 * Property delegates that find a child view by ID on its first read and keep it. Each delegate is
 * also added to BindingRegistry under its owner, so code that holds the registry can refill it
 * through loadValue or clear it through unloadValue. The three bindView overloads differ only in
 * where they look.
 */
package app.binding

import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> View.bindView(@IdRes id: Int): ReadOnlyProperty<View, V> =
    LazyViewBinding<View, V>(id, ViewChildLookup).also { BindingRegistry.add(this, it) }

fun <V : View> Dialog.bindView(@IdRes id: Int): ReadOnlyProperty<Dialog, V> =
    LazyViewBinding<Dialog, V>(id, DialogChildLookup).also { BindingRegistry.add(this, it) }

/**
 * Looks in the fragment's dialog first, then in its view.
 */
fun <V : View> DialogFragment.bindView(@IdRes id: Int): ReadOnlyProperty<DialogFragment, V> =
    LazyViewBinding<DialogFragment, V>(id) { fragment, viewId ->
        fragment.dialog?.findViewById(viewId) ?: fragment.view?.findViewById(viewId)
    }.also { BindingRegistry.add(this, it) }

/**
 * Finds the view on first use and keeps it until Binder.unbind; Binder.bind looks it up again in
 * the view or dialog it is given.
 */
private class LazyViewBinding<in T : Any, out V : View>(
    private val id: Int,
    private val lookup: (T, Int) -> View?
) : ReadOnlyProperty<T, V>, Binding {

    private var view: View? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // A cached view is used first. When the lookup finds nothing, the cache stays empty, so
        // the next read tries again, and this read throws.
        val found = view ?: lookup(thisRef, id)?.also { view = it }
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        @Suppress("UNCHECKED_CAST")
        return found as V
    }

    /**
     * An owner that is neither a View nor a Dialog clears the cache, so the next getValue falls
     * back to the delegate's own lookup.
     */
    override fun loadValue(thisRef: Any) {
        view = when (thisRef) {
            is View -> ViewChildLookup(thisRef, id)
            is Dialog -> DialogChildLookup(thisRef, id)
            else -> null
        }
    }

    override fun unloadValue() {
        view = null
    }
}

/*
 * Forwards each bind and unbind call to BindingRegistry, with typed overloads for views,
 * activities, dialogs, fragments and view holders. One-argument bind passes the container itself
 * to each registered binding. Two-argument bind still looks up bindings by the container but hands
 * them the given view.
 */
package app.binding

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment

@Suppress("unused")
object Binder {
	fun bind(view: View) = BindingRegistry.bind(view)
	fun unbind(view: View) = BindingRegistry.unbind(view)

	fun bind(activity: Activity) = BindingRegistry.bind(activity)
	fun unbind(activity: Activity) = BindingRegistry.unbind(activity)

	fun bind(dialog: Dialog) = BindingRegistry.bind(dialog)
	fun unbind(dialog: Dialog) = BindingRegistry.unbind(dialog)

	/**
	 * Kotlin picks this overload over the Fragment one for a DialogFragment, though both reach the
	 * same registry call.
	 */
	fun bind(fragment: DialogFragment, view: View) = BindingRegistry.bind(fragment, view)
	fun unbind(dialog: DialogFragment) = BindingRegistry.unbind(dialog)

	fun bind(fragment: Fragment, view: View) = BindingRegistry.bind(fragment, view)
	fun unbind(fragment: Fragment) = BindingRegistry.unbind(fragment)

	fun bind(holder: RecyclerView.ViewHolder) = BindingRegistry.bind(holder)
	fun unbind(holder: RecyclerView.ViewHolder) = BindingRegistry.unbind(holder)

	fun bind(holder: Marker, view: View) = BindingRegistry.bind(holder, view)
	fun unbind(holder: Marker) = BindingRegistry.unbind(holder)
}

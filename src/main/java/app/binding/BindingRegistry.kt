/*
 * Maps each container, weakly, to weakly held bindings and loads or unloads them on request;
 * collected containers drop out and collected bindings are skipped.
 */
package app.binding

import java.lang.ref.WeakReference
import java.util.WeakHashMap

object BindingRegistry {
	private val bindings = WeakHashMap<Any, MutableSet<WeakReference<Binding>>>()

	fun<T: Any> add(container: T, binding: Binding) {
		var set = bindings.get(container)

		if (set == null) {
			set = LinkedHashSet()
			bindings[container] = set
		}

		// WeakReference compares by identity, so adding one binding twice makes it load twice.
		set.add(WeakReference(binding))
	}

	fun bind(container: Any) {
		bind(container, container)
	}

	fun bind(container: Any, view: Any) {
		bindings[container]?.forEach {
			it.get()?.loadValue(view)
		}
	}

	fun unbind(container: Any) {
		bindings[container]?.forEach {
			it.get()?.unloadValue()
		}
	}
}

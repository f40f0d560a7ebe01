/*
 * Keeps a list of T as one persisted value and provides list operations on it. Each operation
 * reads the whole list through get(), and each change writes the whole list back through set().
 */
package app.cache.list

import app.cache.memory.PrefStore
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kr.mellevo.lib.common.Optional

/**
 * The stored type is built as a parameterized MutableList of itemType, which keeps the element
 * type available for reading and writing; an empty mutable list is passed to PrefValue along with
 * it.
 */
class PrefList<T : Any>(
    prefContext: PrefStore,
    domainName: String,
    itemName: String,
    itemType: Type
) : PrefValue<MutableList<T>>(prefContext, domainName, itemName, mutableListOf(), Types.newParameterizedType(MutableList::class.java, itemType)) {

    /**
     * Appends to a copy, stores that copy, then emits a read-only copy; for example, [a] plus b
     * stores and emits [a, b].
     */
    fun add(element: T) = get()
        .map { it.toMutableList() }
        .doOnSuccess { it.add(element) }
        .doOnSuccess { set(it) }
        .map { it.toList() }

    fun addAll(collection: Collection<T>) = get()
        .map { it.toMutableList() }
        .doOnSuccess { it.addAll(collection) }
        .doOnSuccess { set(it) }
        .map { it.toList() }

    /**
     * An index outside 0 until size gives an empty Optional instead of an exception.
     */
    fun get(location: Int) = get()
        .map { Optional(it.getOrNull(location)) }

    fun indexOf(element: T) = get()
        .map { it.indexOf(element) }

    fun isEmpty() = get()
        .map { it.isEmpty() }

    fun remove(element: T) = get()
        .doOnSuccess { it.remove(element) }
        .doOnSuccess { set(it) }

    fun removeAll(collection: Collection<T>) = get()
        .doOnSuccess { it.removeAll(collection) }
        .doOnSuccess { set(it) }

    fun removeAll() = clear()

    fun removeAllSingle() = clearSingle()

    fun size() = get()
        .map { it.size }
}

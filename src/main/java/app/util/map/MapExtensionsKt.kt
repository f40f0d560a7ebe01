/*
 * Adds a getOrPut to LruCache that computes and stores a missing value.
 */
package app.util.map

import androidx.collection.LruCache

fun <K : Any, V : Any> LruCache<K, V>.getOrPut(key: K, defaultValue: () -> V): V {
    val value = get(key)
    // LruCache never holds nulls, so null here means the key is absent.
    if (value == null) {
        val answer = defaultValue()
        put(key, answer)
        return answer
    } else {
        return value
    }
}

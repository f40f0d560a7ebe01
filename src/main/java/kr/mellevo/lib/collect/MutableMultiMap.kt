/*
 * Declares a multimap class whose only member is the nested Entry data class, which holds one key
 * and one value.
 */
package kr.mellevo.lib.collect

class MutableMultiMap<K, V> {

    data class Entry<K, V>(val key: K, val value: V)
}

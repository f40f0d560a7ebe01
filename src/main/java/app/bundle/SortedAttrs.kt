/*
 * Keeps attribute ids sorted ascending; get returns an id's position in that sorted array, or -1
 * when absent.
 */
package app.bundle

import android.annotation.SuppressLint

class SortedAttrs private constructor(private val attrs: IntArray) {

    operator fun get(attr: Int): Int = attrs.indexOf(attr)

    fun indexOf(attr: Int): Int = get(attr)

    companion object {

        fun create(vararg resourceAttrs: Int): SortedAttrs =
            SortedAttrs(resourceAttrs.sortedArray())
    }

    @SuppressLint("ResourceType")
    fun toArray(): IntArray = attrs
}

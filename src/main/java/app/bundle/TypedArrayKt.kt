/*
 * TypedArray helpers for reading a dimension-or-integer value and for scoped access.
 */
package app.bundle

import android.content.res.TypedArray
import android.util.TypedValue

fun TypedArray.getSpecialDimensionPixel(index: Int, defaultValue: Int): Int =
    when (getType(index)) {
        // A dimension comes back in pixels as a float and toInt truncates it, so 12.7 gives 12;
        // other types are read as an int.
        TypedValue.TYPE_DIMENSION -> getDimension(index, defaultValue.toFloat()).toInt()
        else -> getInt(index, defaultValue)
    }

// Runs the block and always recycles the array afterwards
inline fun TypedArray.use(block: TypedArray.() -> Unit) {
    try {
        block.invoke(this)
    } finally {
        recycle()
    }
}

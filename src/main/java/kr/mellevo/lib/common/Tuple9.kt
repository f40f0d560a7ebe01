/*
 * Holds nine values of independent types as one immutable, serializable value with data-class
 * equality, hashing and copying, and asks Moshi for a generated JSON adapter.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tuple9<out T0, out T1, out T2, out T3, out T4, out T5, out T6, out T7, out T8>(
    val e0: T0,
    val e1: T1,
    val e2: T2,
    val e3: T3,
    val e4: T4,
    val e5: T5,
    val e6: T6,
    val e7: T7,
    val e8: T8,
) : Serializable {

    /**
     * Prints only the values in element order, so a tuple of 1 through 9 gives "(1, 2, 3, 4, 5, 6,
     * 7, 8, 9)" instead of the data class's named-field form.
     */
    override fun toString(): String =
        StringBuilder()
            .append('(')
            .append(e0).append(", ")
            .append(e1).append(", ")
            .append(e2).append(", ")
            .append(e3).append(", ")
            .append(e4).append(", ")
            .append(e5).append(", ")
            .append(e6).append(", ")
            .append(e7).append(", ")
            .append(e8)
            .append(')')
            .toString()
}

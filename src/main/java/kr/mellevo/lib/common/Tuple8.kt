/*
 * Holds eight values of independent covariant types as an immutable, Java-serializable value whose
 * toString prints them as a parenthesized, comma-separated list.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tuple8<out T0, out T1, out T2, out T3, out T4, out T5, out T6, out T7>(
    val e0: T0, val e1: T1, val e2: T2, val e3: T3, val e4: T4,
    val e5: T5, val e6: T6, val e7: T7,
) : Serializable {
    override fun toString(): String = "($e0, $e1, $e2, $e3, $e4, $e5, $e6, $e7)"
}

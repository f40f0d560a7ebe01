/*
 * An immutable four-element tuple that can be serialized by Java serialization and by a generated
 * Moshi adapter; its toString prints the elements in parentheses.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tuple4<out T0, out T1, out T2, out T3>(
  val e0: T0,
  val e1: T1,
  val e2: T2,
  val e3: T3
) : Serializable {

  /**
   * Replaces the data class default: Tuple4(1, "x", null, 2.0) prints (1, x, null, 2.0).
   */
  override fun toString(): String = buildString {
    append('(')
    append(e0)
    append(", ")
    append(e1)
    append(", ")
    append(e2)
    append(", ")
    append(e3)
    append(')')
  }
}

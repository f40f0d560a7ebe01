/*
 * An immutable five-element tuple that can be serialized by Java serialization and by a generated
 * Moshi adapter; its toString prints the elements in parentheses.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tuple5<out T0, out T1, out T2, out T3, out T4>(
  val e0: T0,
  val e1: T1,
  val e2: T2,
  val e3: T3,
  val e4: T4
) : Serializable {

  /**
   * Replaces the data class default: Tuple5(1, 2, 3, 4, 5) prints (1, 2, 3, 4, 5), and a null
   * element prints as null.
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
    append(", ")
    append(e4)
    append(')')
  }
}

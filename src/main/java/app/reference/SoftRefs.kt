/*
 * Wraps any value in a SoftReference, which the garbage collector may clear under memory pressure.
 */
package app.reference

import java.lang.ref.SoftReference

fun <ValueType> asSoftReference(value: ValueType): SoftReference<ValueType> {
  return SoftReference<ValueType>(value)
}

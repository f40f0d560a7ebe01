/*
 * Holds a possibly null value together with a Long identity, and can be serialized both by Java
 * serialization and by a generated Moshi adapter. Most transforms keep the identity: filter, the
 * orElse variants and orOther fill in or choose a value but carry this identity over. map is the
 * exception: on an empty value it returns none() with identity 0. Identity 0 is the default, and
 * orOther treats it as the mark of a fallback that has no identity of its own. getOrThrow unwraps
 * the value, and on an empty value it throws.
 */
package kr.mellevo.lib.common

import app.logging.logError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.TypeCastException

@JsonClass(generateAdapter = true)
data class Optional<ValueType : Any>(
  @Json(name = Optional.WORD_VALUE) val value: ValueType?,
  @Json(name = Optional.WORD_IDENTITY) val identity: Long = 0L
) : Serializable {

  /**
   * Both flags are computed once at construction, which is sound because value is a val.
   */
  val isDefined = value != null
  val isEmpty = value == null

  inline fun <OtherType : Any> map(crossinline callable: (value: ValueType) -> OtherType): Optional<OtherType> {
    return when (value) {
      // An empty input yields none() with the default identity 0, so map drops this identity here,
      // unlike filter below.
      null -> none()
      else -> Optional(callable.invoke(value), identity)
    }
  }

  inline fun filter(crossinline predicate: (ValueType) -> Boolean) : Optional<ValueType> = when {
    // A failing predicate or an empty value still keeps this identity.
    value != null && predicate(value) -> this
    else -> none(identity)
  }

  fun getOrElse(other: ValueType): ValueType = value ?: other

  inline fun getOrElse(other: () -> ValueType): ValueType = value ?: other()

  inline fun orElse(other: () -> ValueType): Optional<ValueType> = when {
    value == null -> Optional(other(), identity)
    else -> this
  }

  fun orElse(other: ValueType?): Optional<ValueType> = when {
    value == null -> Optional(other, identity)
    else -> this
  }

  fun orOther(other: Optional<ValueType>): Optional<ValueType> = when {
    // If this is empty and other has identity 0, other's value is taken but this identity is kept:
    // this=(null,7), other=(5,0) gives (5,7). If other has identity 3, other is returned whole.
    value == null && other.identity == 0L -> Optional(other.value, identity)
    value != null -> this
    else -> other
  }

  inline fun orOther(other: () -> Optional<ValueType>): Optional<ValueType> = when {
    // other() can be called more than once on this path, so the lambda may run more than once.
    value == null && other().identity == 0L -> Optional(other().value, identity)
    value != null -> this
    else -> other()
  }

  @Suppress("USELESS_CAST")
  fun getOrThrow(defined: Throwable): ValueType = try {
    // Casting a null value to the non-null ValueType throws, which is why the catch exists.
    value as ValueType
  } catch (e: Exception) {
    // The cast failure is logged with the identity, then the caller's throwable is thrown in its
    // place.
    TypeCastException("${e.message}, identity=$identity").logError(this)
    throw defined
  }

  fun getOrNull(): ValueType? = value

  @Suppress("USELESS_CAST")
  fun getOrThrow(): ValueType = try {
    value as ValueType
  } catch (e: Exception) {
    throw TypeCastException("${e.message}, identity=$identity")
  }

  override fun toString(): String = "Optional(value=$value, identity=$identity)"

  companion object {
    const val WORD_VALUE = "value"
    const val WORD_IDENTITY = "identity"

    fun <ValueType : Any> none(identity: Long = 0L): Optional<ValueType> = Optional(null, identity)
  }
}

/*
 * A Moshi adapter that reads and writes Optional as a JSON object with "value" and "identity"
 * keys. The init block resolves one adapter for the single type argument and one for Long.
 * fromJson records in a bit mask whether identity was present. If it was, fromJson calls the
 * primary constructor. If not, it calls Kotlin's synthetic default-argument constructor through
 * reflection, so identity takes its declared default, and it caches that constructor. toJson
 * always writes both fields in a fixed order.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class OptionalJsonAdapter<ValueType : Any>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Optional<ValueType>>() {
  /**
   * selectName returns 0 for "value" and 1 for "identity", which matches the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options
  private val valueAdapter: JsonAdapter<ValueType?>
  private val identityAdapter: JsonAdapter<Long>

  @Volatile
  private var cachedConstructor: Constructor<Optional<ValueType>>? = null

  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [ValueType]," +
            " but received ${types.size}"
    }
    this.options = JsonReader.Options.of("value",
        "identity")
    this.valueAdapter = moshi.adapter(types[0],
        emptySet(), "value")
    this.identityAdapter = moshi.adapter(Long::class.java,
        emptySet(), "identity")
  }

  override fun fromJson(reader: JsonReader): Optional<ValueType>? {
    var valueValue: ValueType? = null
    var identityValue: Long = 0L
    // All bits start set; a set bit 1 means identity was absent and must take its default.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // No null check here, because value is nullable and an explicit JSON null is accepted.
          valueValue = this.valueAdapter.fromJson(reader)
        }

        1 -> {
          // An explicit JSON null for identity throws instead of falling back to 0.
          identityValue = this.identityAdapter.fromJson(reader) ?: throw unexpectedNull("identity",
              "identity", reader)
          // Clears bit 1, so -1 becomes 0xfffffffd.
          _mask = _mask and 0xfffffffd.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are ignored, so extra fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only if identity was read, and then no defaults are needed.
    if (_mask == 0xfffffffd.toInt()) {
      return Optional(valueValue, identityValue)
    }
    // The synthetic constructor takes the value, the identity, the mask and a marker. The identity
    // argument is 0 here and is replaced by the default because bit 1 is set.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.cachedConstructor ?: kotlin.run {
      (Optional::class.java.getDeclaredConstructor(Object::class.java, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Optional<ValueType>>).apply {
            this@OptionalJsonAdapter.cachedConstructor = this
      }
    }
    return localConstructor.newInstance(valueValue, identityValue, _mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: Optional<ValueType>?) {
    if (value_ == null) {
      // A null Optional is rejected here; nullable fields need the .nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    // value_.value may be null; it is passed to the nullable value adapter as is.
    this.valueAdapter.toJson(writer, value_.value)

    writer.name("identity")
    this.identityAdapter.toJson(writer, value_.identity)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Optional)"
}

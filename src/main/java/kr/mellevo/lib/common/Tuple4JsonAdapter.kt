/*
 * A Moshi adapter that maps Tuple4 to a JSON object with keys e0 to e3. The init block requires
 * exactly four type arguments and resolves one element adapter from each, in order. fromJson
 * accepts the keys in any order and skips unknown keys. It throws on an explicit null, and once
 * the object ends it throws for the first missing element before building the tuple. The type
 * bounds are non-null, so every element must be present and non-null in the JSON. toJson writes
 * the four keys in order e0, e1, e2, e3.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class Tuple4JsonAdapter<T0 : Any, T1 : Any, T2 : Any, T3 : Any>(
    moshi: Moshi, types: Array<Type>) : JsonAdapter<Tuple4<T0, T1, T2, T3>>() {
  /**
   * Indexes 0 to 3 from selectName match the when branches in fromJson.
   */
  private val options: JsonReader.Options
  private val e0Adapter: JsonAdapter<T0>
  private val e1Adapter: JsonAdapter<T1>
  private val e2Adapter: JsonAdapter<T2>
  private val e3Adapter: JsonAdapter<T3>

  init {
    // Each of the four element adapters comes from types in order, so fewer or more type arguments
    // are rejected up front.
    require(types.size == 4) {
        "TypeVariable mismatch: Expecting 4 types for generic type variables " +
            "[T0, T1, T2, T3], but received ${types.size}"
    }
    this.options = JsonReader.Options.of("e0",
        "e1",
        "e2",
        "e3")
    this.e0Adapter = moshi.adapter(types[0],
        emptySet(),
        "e0")
    this.e1Adapter = moshi.adapter(types[1],
        emptySet(),
        "e1")
    this.e2Adapter = moshi.adapter(types[2],
        emptySet(),
        "e2")
    this.e3Adapter = moshi.adapter(types[3],
        emptySet(),
        "e3")
  }

  override fun fromJson(reader: JsonReader): Tuple4<T0, T1, T2, T3>? {
    // Null means "not seen yet". Explicit nulls throw, so a null left after the loop can only mean
    // the key was absent.
    var e0Value: T0? = null
    var e1Value: T1? = null
    var e2Value: T2? = null
    var e3Value: T3? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A key that appears twice keeps its last value; a JSON null throws JsonDataException
          // through unexpectedNull.
          val value = this.e0Adapter.fromJson(reader) ?: throw unexpectedNull("e0", "e0", reader)
          e0Value = value
        }

        1 -> {
          val value = this.e1Adapter.fromJson(reader) ?: throw unexpectedNull("e1", "e1", reader)
          e1Value = value
        }

        2 -> {
          val value = this.e2Adapter.fromJson(reader) ?: throw unexpectedNull("e2", "e2", reader)
          e2Value = value
        }

        3 -> {
          val value = this.e3Adapter.fromJson(reader) ?: throw unexpectedNull("e3", "e3", reader)
          e3Value = value
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values, so the remaining keys still parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run from e0 to e3, so only the first missing element is reported.
    if (e0Value == null) {
      throw missingProperty("e0", "e0", reader)
    }
    if (e1Value == null) {
      throw missingProperty("e1", "e1", reader)
    }
    if (e2Value == null) {
      throw missingProperty("e2", "e2", reader)
    }
    if (e3Value == null) {
      throw missingProperty("e3", "e3", reader)
    }
    // Each variable is known to be non-null after the checks above.
    return Tuple4(
        e0 = e0Value,
        e1 = e1Value,
        e2 = e2Value,
        e3 = e3Value
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tuple4<T0, T1, T2, T3>?) {
    if (value_ == null) {
      // A null tuple is rejected; wrap the adapter with .nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("e0")
    // Each element is written by the adapter resolved from the type argument in the same position.
    this.e0Adapter.toJson(writer, value_.e0)
    writer.name("e1")
    this.e1Adapter.toJson(writer, value_.e1)
    writer.name("e2")
    this.e2Adapter.toJson(writer, value_.e2)
    writer.name("e3")
    this.e3Adapter.toJson(writer, value_.e3)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Tuple4)"
}

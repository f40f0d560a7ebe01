/*
 * Converts BatchGetCarReturnMemosParams to and from JSON with Moshi, using the single key
 * carRentalIds. fromJson reads the keys in a loop and records in a bit mask whether that key
 * appeared. It then builds the object through the plain constructor, or through a cached
 * reflective constructor that lets Kotlin fill in the default. toJson writes the same key back.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchGetCarReturnMemosParamsJsonAdapter(moshi: Moshi) : JsonAdapter<BatchGetCarReturnMemosParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalIds")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "carRentalIds")

  @Volatile
  private var constructorRef: Constructor<BatchGetCarReturnMemosParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BatchGetCarReturnMemosParams)"

  override fun fromJson(reader: JsonReader): BatchGetCarReturnMemosParams {
    var carRentalIds: List<String>? = null
    // Starts with every bit set; a set bit means the matching constructor parameter was absent and
    // should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          carRentalIds = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked, so 0xfffffffe means carRentalIds was present, even as JSON null, and
    // the plain constructor is enough. For {} the mask stays -1 and the default, also null, is
    // used.
    if (mask0 == 0xfffffffeL.toInt()) {
      return BatchGetCarReturnMemosParams(
          carRentalIds
      )
    } else {
      val localConstructorRef = this.constructorRef
      // The lookup is cached in the volatile field; two threads racing here only repeat the same
      // lookup.
      val constructorToUse =
          localConstructorRef ?: BatchGetCarReturnMemosParams::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      return constructorToUse.newInstance(
          carRentalIds,
          mask0, /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatchGetCarReturnMemosParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalIds")
    this.nullableListOfStringAdapter.toJson(writer, value_.carRentalIds)
    writer.endObject()
  }
}

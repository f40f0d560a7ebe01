/*
 * Reads and writes AddCarReturnMemoParams as a JSON object whose only known key is "memo",
 * delegating that value to a CarReturnMemoRequest adapter obtained from Moshi at construction.
 * fromJson tracks the key's presence in mask0 and picks either the plain constructor or a
 * reflective one that lets Kotlin fill in the parameter default. toJson writes the single field
 * and requires a non-null value.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.CarReturnMemoRequest

/**
 * [JsonAdapter] that reads and writes [AddCarReturnMemoParams]
 */
@kotlin.Suppress("unused")
class AddCarReturnMemoParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCarReturnMemoParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memo")

  private val nullableCarReturnMemoRequestAdapter: JsonAdapter<CarReturnMemoRequest?> =
      moshi.adapter<CarReturnMemoRequest>(CarReturnMemoRequest::class.java, emptySet(), "memo")

  @Volatile
  private var constructorRef: Constructor<AddCarReturnMemoParams>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddCarReturnMemoParams").append(')')
  }

  override fun fromJson(reader: JsonReader): AddCarReturnMemoParams {
    var memo: CarReturnMemoRequest? = null
    // All bits start set, meaning "use the default"; reading "memo" clears bit 0. A repeated
    // "memo" key overwrites the earlier value and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memo = nullableCarReturnMemoRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unrecognized name is consumed so the loop stays aligned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return AddCarReturnMemoParams(memo = memo)
    } else {
      // The arguments are the memo, the mask whose set bits mark defaulted parameters, and the
      // marker type. With mask -1, bit 0 is set, so the passed null memo is replaced by the
      // declared default.
      val localConstructor = this.constructorRef ?: 
          AddCarReturnMemoParams::class.java.getDeclaredConstructor(CarReturnMemoRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(memo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddCarReturnMemoParams?) {
    // The adapter itself does not accept null values; a caller needing null output must use the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memo")
    nullableCarReturnMemoRequestAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}

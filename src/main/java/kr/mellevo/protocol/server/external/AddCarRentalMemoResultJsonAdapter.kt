/*
 * Converts AddCarRentalMemoResult to and from a JSON object with one optional "memo" key, handing
 * the nested value to the CarRentalMemo adapter taken from the given Moshi. While reading, a bit
 * mask records whether "memo" appeared, so a missing key falls back to the class's own default
 * instead of forcing null. Unknown keys are skipped. Writing always emits the "memo" name and
 * rejects a null result object.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] that reads and writes [AddCarRentalMemoResult]
 */
@kotlin.Suppress("unused")
class AddCarRentalMemoResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCarRentalMemoResult>() {
  /**
   * selectName returns 0 for "memo" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memo")

  private val nullableCarRentalMemoAdapter: JsonAdapter<CarRentalMemo?> =
      moshi.adapter<CarRentalMemo>(CarRentalMemo::class.java, emptySet(), "memo")

  /**
   * This is the constructor that also takes a default mask, looked up only when a read lacks
   * "memo"; concurrent first reads may each look it up, and whichever is stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AddCarRentalMemoResult>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddCarRentalMemoResult").append(')')
  }

  override fun fromJson(reader: JsonReader): AddCarRentalMemoResult {
    var memo: CarRentalMemo? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memo = nullableCarRentalMemoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 is cleared whenever "memo" was seen, even as an explicit null. {"memo":null} gives
    // 0xfffffffe and a direct call with null, while {} leaves -1 and goes through the mask
    // constructor, so memo's default applies.
    if (mask0 == 0xfffffffe.toInt()) {
      return AddCarRentalMemoResult(memo = memo)
    } else {
      val localConstructor = this.constructorRef ?: 
          AddCarRentalMemoResult::class.java.getDeclaredConstructor(CarRentalMemo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(memo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddCarRentalMemoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memo")
    nullableCarRentalMemoAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}

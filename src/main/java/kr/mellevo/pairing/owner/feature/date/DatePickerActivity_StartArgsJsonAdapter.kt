/*
 * Moshi adapter that reads and writes StartArgs as a JSON object with a single carId field.
 * fromJson records which fields appeared in a bit mask. When carId was read, it calls the plain
 * constructor; otherwise it reflectively uses the constructor that applies parameter defaults,
 * passing the mask. toJson always writes carId and rejects a null value.
 */
package kr.mellevo.pairing.owner.feature.date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DatePickerActivity_StartArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DatePickerActivity.StartArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")

  @Volatile
  private var constructorRef: Constructor<DatePickerActivity.StartArgs>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DatePickerActivity.StartArgs"})"

  override fun fromJson(reader: JsonReader): DatePickerActivity.StartArgs {
    var carId: String? = null
    // All bits set means every field is missing; reading carId clears bit 0, giving 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      DatePickerActivity.StartArgs(
          carId = carId
      )
    } else {
      val localConstructor = constructorRef
          ?: DatePickerActivity.StartArgs::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      localConstructor.newInstance(
          carId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DatePickerActivity.StartArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.endObject()
  }
}

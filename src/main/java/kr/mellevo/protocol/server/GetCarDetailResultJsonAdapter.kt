/*
 * Reads and writes GetCarDetailResult as a JSON object with one "car" field, and hands the nested
 * value to Moshi's CarDetail adapter. fromJson records which fields appeared in a bit mask. It
 * then builds the result either directly or through a reflected defaults constructor, which is
 * looked up once and cached in a volatile field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCarDetailResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarDetailResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("car")

  private val nullableCarDetailAdapter: JsonAdapter<CarDetail?> =
      moshi.adapter(CarDetail::class.java, emptySet(), "car")

  @Volatile
  private var constructorRef: Constructor<GetCarDetailResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetCarDetailResult)"

  override fun fromJson(reader: JsonReader): GetCarDetailResult {
    var car: CarDetail? = null
    // Each cleared bit marks a property that was read, and bit 0 is car. Starting at -1 with no
    // bits cleared, reading car turns the mask into 0xfffffffe (-2).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for car still clears the bit, because the nullable adapter
          // returns null without error.
          car = nullableCarDetailAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown names and their values are skipped, so extra JSON fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When every property was read, the primary constructor is used; otherwise
    // the synthetic defaults constructor fills in the missing ones.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetCarDetailResult(
          car = car
      )
    } else {
      val localConstructorRef = constructorRef ?:
          GetCarDetailResult::class.java.getDeclaredConstructor(CarDetail::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The still-set bit 0 in mask0 tells the defaults constructor to use car's declared default
      // of null. The trailing null fills the marker parameter.
      localConstructorRef.newInstance(car, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCarDetailResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car")
    nullableCarDetailAdapter.toJson(writer, value_.car)
    writer.endObject()
  }
}

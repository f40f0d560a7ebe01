/*
 * Converts GetAddressParams to and from JSON objects that have a single "location" key, and hands
 * the value itself to the Moshi adapter for Location. fromJson walks the object's keys and skips
 * any it does not recognise. It records in a bit mask whether "location" appeared. When the key
 * appeared, it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor,
 * which it looks up by reflection once and keeps in constructorRef. toJson always writes the
 * "location" key and passes the value, null or not, to the Location adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Location
import java.lang.reflect.Constructor

/**
 * A generated `JsonAdapter` for [GetAddressParams].
 */
public class GetAddressParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetAddressParams>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("location")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
    moshi.adapter(Location::class.java, emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<GetAddressParams>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetAddressParams").append(')')
  }

  override fun fromJson(reader: JsonReader): GetAddressParams {
    // Starts with every bit set, and a set bit means that parameter should take its default; bit 0
    // stands for "location".
    var mask0 = -1
    var location: Location? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableLocationAdapter.fromJson(reader)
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
    // Example: after reading {"location":{...}} the mask is 0xfffffffe and the constructor is
    // called directly; after reading {} it stays -1, so the defaults constructor fills in null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetAddressParams(
          location = location
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GetAddressParams> = this.constructorRef ?: GetAddressParams::class.java.getDeclaredConstructor(Location::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          location,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetAddressParams?) {
    if (value_ == null) {
      // Callers that need to write a null GetAddressParams must wrap this adapter with nullSafe()
      // rather than pass null here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)

    writer.endObject()
  }

}

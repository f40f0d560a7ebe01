/*
 * Converts GetDriverLicenseResult to and from a JSON object with the single optional key
 * driverLicense, passing the nested value to the DriverLicense adapter that Moshi supplies. While
 * reading, a bitmask records whether the key appeared. If it did, the normal constructor runs; if
 * not, the Kotlin synthetic defaults constructor runs so the declared default applies. Writing
 * always emits the key, even when its value is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.server.license.DriverLicense
import java.lang.reflect.Constructor

class GetDriverLicenseResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetDriverLicenseResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("driverLicense")

  private val nullableDriverLicenseAdapter: JsonAdapter<DriverLicense?> =
      moshi.adapter(DriverLicense::class.java, emptySet(), "driverLicense")

  @Volatile
  private var constructorRef: Constructor<GetDriverLicenseResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetDriverLicenseResult)"

  override fun fromJson(reader: JsonReader): GetDriverLicenseResult {
    var driverLicense: DriverLicense? = null
    // Bit 0 is cleared once driverLicense has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          driverLicense = nullableDriverLicenseAdapter.fromJson(reader)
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
    // Example: mask0 starts at -1, and reading the key turns it into -1 and -2 = -2, which
    // matches, so the plain constructor runs. If the key is absent it stays -1, and its set bit 0
    // tells the defaults constructor to use driverLicense's default.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetDriverLicenseResult(
          driverLicense = driverLicense
      )
    } else {
      // Missing properties take their default values through the synthetic constructor.
      val localConstructor: Constructor<GetDriverLicenseResult> = this.constructorRef
          ?: GetDriverLicenseResult::class.java.getDeclaredConstructor(DriverLicense::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          driverLicense,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetDriverLicenseResult?) {
    if (value_ == null) {
      // A null value is rejected here; wrapping this adapter with nullSafe() writes JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverLicense")
    nullableDriverLicenseAdapter.toJson(writer, value_.driverLicense)
    writer.endObject()
  }
}

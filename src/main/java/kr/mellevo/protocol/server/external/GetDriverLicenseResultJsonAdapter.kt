/*
 * Converts GetDriverLicenseResult to and from JSON, where driverLicense may be null or absent.
 * fromJson tracks in mask0 whether the key appeared: if it did, it calls the constructor directly,
 * and otherwise it calls a cached reflective constructor that takes the mask and applies the
 * declared default.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDriverLicenseResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDriverLicenseResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("driverLicense")

  private val nullableDriverLicenseAdapter: JsonAdapter<DriverLicense?> =
      moshi.adapter(DriverLicense::class.java, emptySet(), "driverLicense")

  /**
   * The constructor is cached after the first lookup, and a race between two first calls only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetDriverLicenseResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"GetDriverLicenseResult"})"

  override fun fromJson(reader: JsonReader): GetDriverLicenseResult {
    var driverLicense: DriverLicense? = null
    // A cleared bit marks a parameter that was present in the JSON; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is accepted here, and the bit is still cleared because the key was
          // present.
          driverLicense = nullableDriverLicenseAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // For example, with the key present mask0 becomes -1 and ~1, which equals 0x00000001.inv(), so
    // the direct constructor runs; with the key absent mask0 stays -1 and the else branch applies
    // the default.
    if (mask0 == 0x00000001.inv()) {
      return GetDriverLicenseResult(
          driverLicense = driverLicense
      )
    } else {
      val localConstructorRef = constructorRef
      val constructor: Constructor<GetDriverLicenseResult> = if (localConstructorRef == null) {
        @Suppress("UNCHECKED_CAST")
        GetDriverLicenseResult::class.java.getDeclaredConstructor(DriverLicense::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      } else { localConstructorRef }
      // The mask marks which arguments take their defaults, and the trailing null fills the marker
      // parameter.
      return constructor.newInstance(driverLicense, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetDriverLicenseResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverLicense")
    nullableDriverLicenseAdapter.toJson(writer, value_.driverLicense)
    writer.endObject()
  }
}

/*
 * Converts RegisterDriverLicenseResult to and from JSON with Moshi, using one nullable
 * DriverLicense adapter for its single property. Reading records in a bitmask whether the
 * driverLicense key appeared. If it did, the primary constructor is called directly. If it did
 * not, a cached reflective constructor receives the mask so that the class's default value
 * applies. Writing hands the property, null or not, to that same adapter.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [RegisterDriverLicenseResult].
 */
class RegisterDriverLicenseResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDriverLicenseResult>() {
    @Volatile
    private var constructorRef: Constructor<RegisterDriverLicenseResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("driverLicense")
    private val nullableDriverLicenseAdapter: JsonAdapter<DriverLicense?> = moshi.adapter(
        DriverLicense::class.java,
        emptySet(),
        "driverLicense"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDriverLicenseResult)"

    override fun fromJson(reader: JsonReader): RegisterDriverLicenseResult {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var driverLicense: DriverLicense? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    driverLicense = nullableDriverLicenseAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value was JSON null, so an explicit null
                    // counts as present and bypasses the default: {"driverLicense":null} yields
                    // mask 0xfffffffe and goes through the direct constructor with null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Having only bit 0 cleared means every property was present (there is only one), so no
        // defaults are needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return RegisterDriverLicenseResult(
                driverLicense = driverLicense
            )
        }
        // Missing properties take their defaults through the synthetic defaults constructor
        val localConstructor = this.constructorRef
            ?: RegisterDriverLicenseResult::class.java.getDeclaredConstructor(
                DriverLicense::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in the mask tell the constructor which parameters should take their defaults.
        // For {} the mask stays -1, so driverLicense gets its declared default of null.
        return localConstructor.newInstance(driverLicense, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RegisterDriverLicenseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverLicense")
        nullableDriverLicenseAdapter.toJson(writer, value_.driverLicense)
        writer.endObject()
    }
}

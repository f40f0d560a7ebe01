/*
 * Converts VerifyDriverLicenseResult to and from a JSON object with the single key driverLicense,
 * using a DriverLicense adapter from the given Moshi instance. Decoding falls back to a reflective
 * defaults constructor when the key is absent.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VerifyDriverLicenseResultJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyDriverLicenseResult>() {
    /**
     * Cached after the first reflective lookup and reused by later fromJson calls; volatile
     * publishes it across threads.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyDriverLicenseResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("driverLicense")

    private val nullableDriverLicenseAdapter: JsonAdapter<DriverLicense?> = moshi.adapter(DriverLicense::class.java, emptySet(), "driverLicense")

    override fun toString(): String = "GeneratedJsonAdapter(VerifyDriverLicenseResult)"

    override fun fromJson(reader: JsonReader): VerifyDriverLicenseResult {
        var driverLicense: DriverLicense? = null
        // Bit 0 is cleared whenever driverLicense is read, even as JSON null, so it stays set only
        // when the key never appeared.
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
        // {"driverLicense": null} gives 0xfffffffe and the plain constructor; {} leaves -1, so the
        // else branch passes -1 and the declared default is used.
        return if (mask0 == 0xfffffffe.toInt()) {
            VerifyDriverLicenseResult(
                driverLicense = driverLicense
            )
        } else {
            // The Int mask plus marker parameter identify the Kotlin defaults constructor.
            val localConstructor: Constructor<VerifyDriverLicenseResult> = this.constructorRef ?:
                VerifyDriverLicenseResult::class.java.getDeclaredConstructor(DriverLicense::class.java,
                       Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                driverLicense,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerifyDriverLicenseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written every time, even when driverLicense is null.
        writer.name("driverLicense")
        nullableDriverLicenseAdapter.toJson(writer, value_.driverLicense)
        writer.endObject()
    }
}

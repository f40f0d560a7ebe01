/*
 * Converts VerifyDriverLicenseInformationParams to and from a JSON object with the keys
 * driverName, type, licenseNumber, birthDate and interval. Reading walks the object once, matching
 * each key to an index in options and decoding it with adapters built from the Moshi instance. It
 * then picks a constructor: the plain one when interval was present, or a reflective call that
 * lets interval fall back to its declared default. A required field given as JSON null fails at
 * once, while one that is absent fails only after the whole object has been read.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval

/**
 * JSON adapter for [VerifyDriverLicenseInformationParams].
 */
internal class VerifyDriverLicenseInformationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyDriverLicenseInformationParams>() {
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("VerifyDriverLicenseInformationParams").append(')')
    }

    public override fun fromJson(reader: JsonReader): VerifyDriverLicenseInformationParams {
        var driverName: String? = null
        var type: DriverLicense.Type? = null
        var licenseNumber: String? = null
        var birthDate: String? = null
        var interval: Interval? = null

        // A bit mask of parameters that should take their default: -1 sets every bit, and only bit
        // 4 (0x10, for interval) is ever cleared.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's position in options, so these branch numbers must keep
            // the order of the names listed there, and any other key gives -1; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    driverName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverName", "driverName", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    licenseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseNumber", "licenseNumber", reader)
                }
                3 -> {
                    birthDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
                }
                4 -> {
                    // A JSON null still counts as present, so {"interval": null} clears the bit
                    // and passes null rather than the default.
                    interval = nullableIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt() // the 4th bit is 0
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Holds only when interval was read, because -1 with bit 4 cleared is 0xffffffef; with no
        // interval key, mask0 stays -1 and the else branch runs.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VerifyDriverLicenseInformationParams(
                driverName = driverName ?: throw Util.missingProperty("driverName", "driverName", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                licenseNumber = licenseNumber ?: throw Util.missingProperty("licenseNumber", "licenseNumber", reader),
                birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
                interval = interval
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VerifyDriverLicenseInformationParams> = this.constructorRef ?:
                    VerifyDriverLicenseInformationParams::class.java.getDeclaredConstructor(
                        String::class.java,
                        DriverLicense.Type::class.java,
                        String::class.java,
                        String::class.java,
                        Interval::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The required fields are checked for absence before the call, then mask0, with bit 4
            // still set, makes the constructor use interval's default, and null fills the marker
            // parameter.
            return localConstructor.newInstance(
                driverName ?: throw Util.missingProperty("driverName", "driverName", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                licenseNumber ?: throw Util.missingProperty("licenseNumber", "licenseNumber", reader),
                birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
                interval,
                mask0,
                null
             )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: VerifyDriverLicenseInformationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, and interval goes through the nullable
        // adapter, so a null interval is passed to the writer instead of being rejected.
        writer.beginObject()
        writer.name("driverName")
        stringAdapter.toJson(writer, value_.driverName)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("driverName", "type", "licenseNumber",
            "birthDate", "interval")

    /**
     * One String adapter is shared by driverName, licenseNumber and birthDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "driverName")

    private val typeAdapter: JsonAdapter<DriverLicense.Type> = moshi.adapter(DriverLicense.Type::class.java, emptySet(), "type")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java, emptySet(), "interval")

    @Volatile
    private var constructorRef: Constructor<VerifyDriverLicenseInformationParams>? = null
}

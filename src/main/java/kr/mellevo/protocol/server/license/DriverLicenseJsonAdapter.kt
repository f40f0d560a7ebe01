/*
 * Converts a DriverLicense to and from a JSON object with five required fields. The constructor
 * builds an options table of field names and one adapter per value type. fromJson reads the fields
 * in any order into nullable locals. It builds the license only after the object closes, so
 * missing fields are checked once at the end. toJson writes the same five names in a fixed order
 * and rejects a null license.
 */
package kr.mellevo.protocol.server.license

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("DEPRECATION")
internal class DriverLicenseJsonAdapter(moshi: Moshi) : JsonAdapter<DriverLicense>() {

    /**
     * Each name's position here is the index selectName returns, so the names must stay in this
     * order to match the when branches 0 to 4 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "licenseState",
            "licenseType",
            "licenseNumber",
            "issueDate",
            "expirationDate",
        )

    private val driverLicenseStateAdapter: JsonAdapter<DriverLicenseState> =
        moshi.adapter(DriverLicenseState::class.java, emptySet(), "licenseState")

    private val driverLicenseTypeAdapter: JsonAdapter<DriverLicenseType> =
        moshi.adapter(DriverLicenseType::class.java, emptySet(), "licenseType")

    /**
     * This one String adapter handles licenseNumber, issueDate and expirationDate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "licenseNumber")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(DriverLicense)") }

    override fun fromJson(reader: JsonReader): DriverLicense {
        reader.beginObject()
        var licenseState: DriverLicenseState? = null
        var licenseType: DriverLicenseType? = null
        var licenseNumber: String? = null
        var issueDate: String? = null
        var expirationDate: String? = null
        // A key that appears twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options. The name and its whole
                    // value, even a nested object, are skipped, so unknown fields are ignored
                    // instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is rejected at once with an error naming the field and reader
                    // path. A key that is absent is caught only after the loop.
                    licenseState = driverLicenseStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "licenseState",
                        "licenseState",
                        reader,
                    )
                }

                1 -> {
                    licenseType = driverLicenseTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "licenseType",
                        "licenseType",
                        reader,
                    )
                }

                2 -> {
                    licenseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "licenseNumber",
                        "licenseNumber",
                        reader,
                    )
                }

                3 -> {
                    issueDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "issueDate",
                        "issueDate",
                        reader,
                    )
                }

                4 -> {
                    expirationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expirationDate",
                        "expirationDate",
                        reader,
                    )
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, and the first such field in
        // argument order throws. For example, {"licenseState":"APPROVED"} fails on licenseType.
        return DriverLicense(
            licenseState = licenseState ?: throw Util.missingProperty(
                "licenseState",
                "licenseState",
                reader,
            ),
            licenseType = licenseType ?: throw Util.missingProperty("licenseType", "licenseType", reader),
            licenseNumber = licenseNumber ?: throw Util.missingProperty(
                "licenseNumber",
                "licenseNumber",
                reader,
            ),
            issueDate = issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader),
            expirationDate = expirationDate ?: throw Util.missingProperty(
                "expirationDate",
                "expirationDate",
                reader,
            ),
        )
    }

    /**
     * value_ must not be null; wrapping this adapter with nullSafe() writes JSON null without
     * calling this method.
     */
    override fun toJson(writer: JsonWriter, value_: DriverLicense?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("licenseState")
        driverLicenseStateAdapter.toJson(writer, value_.licenseState)
        writer.name("licenseType")
        driverLicenseTypeAdapter.toJson(writer, value_.licenseType)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("issueDate")
        stringAdapter.toJson(writer, value_.issueDate)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}

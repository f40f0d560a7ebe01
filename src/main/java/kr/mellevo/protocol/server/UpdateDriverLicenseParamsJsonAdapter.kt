/*
 * Converts UpdateDriverLicenseParams to and from a JSON object with eight required fields, using
 * Moshi. Delegate adapters are looked up once at construction: one for the license type, one for
 * gender, one for nationality, and a single string adapter shared by the other five fields.
 * fromJson matches each key against the options table and keeps values in nullable locals. It
 * builds the params only after the closing brace, so a missing key is reported only once the whole
 * object has been read. toJson writes all eight fields back in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.server.license.DriverLicenseType

internal class UpdateDriverLicenseParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDriverLicenseParams>() {
    /**
     * The key order here is the index contract for fromJson: selectName returns the position of a
     * matching key, so "licenseType" maps to branch 0 and "licenseAddress" to branch 7. Reordering
     * these strings without reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("licenseType", "licenseNumber", "birthDate", "gender", "nationality", "issueDate", "expirationDate", "licenseAddress")
    private val driverLicenseTypeAdapter: JsonAdapter<DriverLicenseType> = moshi.adapter(DriverLicenseType::class.java, emptySet(), "licenseType")
    /**
     * Shared by licenseNumber, birthDate, issueDate, expirationDate and licenseAddress, so the
     * dates are read and written as plain strings with no format check in this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "licenseNumber")
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val nationalityAdapter: JsonAdapter<Nationality> = moshi.adapter(Nationality::class.java, emptySet(), "nationality")

    override fun fromJson(reader: JsonReader): UpdateDriverLicenseParams {
        reader.beginObject()
        // Null in these locals means the key has not been seen yet; if a key appears twice, the
        // later value overwrites the earlier one.
        var licenseType: DriverLicenseType? = null
        var licenseNumber: String? = null
        var birthDate: String? = null
        var gender: Gender? = null
        var nationality: Nationality? = null
        var issueDate: String? = null
        var expirationDate: String? = null
        var licenseAddress: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once through unexpectedNull, which is a
                    // different error from an absent key; missingProperty reports the absent key
                    // after the loop.
                    licenseType = driverLicenseTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("licenseType", "licenseType", reader)
                }
                1 -> {
                    licenseNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("licenseNumber", "licenseNumber", reader)
                }
                2 -> {
                    birthDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
                }
                3 -> {
                    gender = genderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)
                }
                4 -> {
                    nationality = nationalityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nationality", "nationality", reader)
                }
                5 -> {
                    issueDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issueDate", "issueDate", reader)
                }
                6 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
                }
                7 -> {
                    licenseAddress = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("licenseAddress", "licenseAddress", reader)
                }
                -1 -> {
                    // For a key not in options, both the name and its value are consumed, so the
                    // reader stays positioned on the next name and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object with seven valid keys but no gender passes the loop and fails
        // here with missingProperty for gender.
        val result = UpdateDriverLicenseParams(
            licenseType = licenseType ?: throw Util.missingProperty("licenseType", "licenseType", reader),
            licenseNumber = licenseNumber ?: throw Util.missingProperty("licenseNumber", "licenseNumber", reader),
            birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            nationality = nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
            issueDate = issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader),
            expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate", "expirationDate", reader),
            licenseAddress = licenseAddress ?: throw Util.missingProperty("licenseAddress", "licenseAddress", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: UpdateDriverLicenseParams?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; a caller that needs null
            // output must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written in the same order as the options table, so the output always
        // contains all eight keys.
        writer.name("licenseType")
        driverLicenseTypeAdapter.toJson(writer, value.licenseType)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value.licenseNumber)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("nationality")
        nationalityAdapter.toJson(writer, value.nationality)
        writer.name("issueDate")
        stringAdapter.toJson(writer, value.issueDate)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("licenseAddress")
        stringAdapter.toJson(writer, value.licenseAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateDriverLicenseParams)"
}

/*
 * Converts RegisterDriverLicenseParams to and from a JSON object with Moshi. Reading walks the
 * object's keys and matches each against a fixed option table by index. It decodes each value with
 * one of the per-type adapters held in fields, and builds the object only once all eight
 * properties have been seen. Writing emits the same eight keys in the same order. The adapters are
 * fetched from the Moshi instance once, at construction, and every call reuses them.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RegisterDriverLicenseParams].
 */
class RegisterDriverLicenseParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDriverLicenseParams>() {
    /**
     * Key table for selectName: a key's position in this list is the index matched by the branches
     * in fromJson, so reordering or inserting entries means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "memberId",
        "type",
        "licenseNumber",
        "birthDate",
        "gender",
        "nationality",
        "issueDate",
        "expirationDate"
    )
    /**
     * A single String adapter is shared by all five string properties (memberId, licenseNumber,
     * birthDate, issueDate, expirationDate), although the name passed when fetching it is
     * memberId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "memberId"
    )
    private val typeAdapter: JsonAdapter<DriverLicense.Type> = moshi.adapter(
        DriverLicense.Type::class.java,
        emptySet(),
        "type"
    )
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(
        Gender::class.java,
        emptySet(),
        "gender"
    )
    private val nationalityAdapter: JsonAdapter<Nationality> = moshi.adapter(
        Nationality::class.java,
        emptySet(),
        "nationality"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDriverLicenseParams)"

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. An explicit
     * JSON null for a known key throws at once through unexpectedNull. An absent key is reported
     * only after the whole object has been read: {"memberId":"a"} leaves the loop normally, then
     * fails with missingProperty for type.
     */
    override fun fromJson(reader: JsonReader): RegisterDriverLicenseParams {
        reader.beginObject()
        var memberId: String? = null
        var type: DriverLicense.Type? = null
        var licenseNumber: String? = null
        var birthDate: String? = null
        var gender: Gender? = null
        var nationality: Nationality? = null
        var issueDate: String? = null
        var expirationDate: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "memberId",
                        "memberId",
                        reader
                    )
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                2 -> {
                    licenseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "licenseNumber",
                        "licenseNumber",
                        reader
                    )
                }
                3 -> {
                    birthDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "birthDate",
                        "birthDate",
                        reader
                    )
                }
                4 -> {
                    gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender",
                        "gender",
                        reader
                    )
                }
                5 -> {
                    nationality = nationalityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nationality",
                        "nationality",
                        reader
                    )
                }
                6 -> {
                    issueDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "issueDate",
                        "issueDate",
                        reader
                    )
                }
                7 -> {
                    expirationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expirationDate",
                        "expirationDate",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are dropped and their values skipped, so extra fields in the
                    // input do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several properties are missing, only the
        // first one in this order (memberId first, expirationDate last) is named in the exception.
        when {
            memberId == null -> throw Util.missingProperty("memberId", "memberId", reader)
            type == null -> throw Util.missingProperty("type", "type", reader)
            licenseNumber == null -> throw Util.missingProperty("licenseNumber", "licenseNumber", reader)
            birthDate == null -> throw Util.missingProperty("birthDate", "birthDate", reader)
            gender == null -> throw Util.missingProperty("gender", "gender", reader)
            nationality == null -> throw Util.missingProperty("nationality", "nationality", reader)
            issueDate == null -> throw Util.missingProperty("issueDate", "issueDate", reader)
            expirationDate == null -> throw Util.missingProperty(
                "expirationDate",
                "expirationDate",
                reader
            )
            else -> return RegisterDriverLicenseParams(
                memberId = memberId,
                type = type,
                licenseNumber = licenseNumber,
                birthDate = birthDate,
                gender = gender,
                nationality = nationality,
                issueDate = issueDate,
                expirationDate = expirationDate
            )
        }
    }

    /**
     * Rejects a null top-level value, then writes the eight keys in the same order as options,
     * each value going through the adapter for its type.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterDriverLicenseParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("nationality")
        nationalityAdapter.toJson(writer, value_.nationality)
        writer.name("issueDate")
        stringAdapter.toJson(writer, value_.issueDate)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}

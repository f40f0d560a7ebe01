/*
 * Converts MobileAuthenticationParams to and from a JSON object with Moshi, mapping six keys onto
 * its six properties. fromJson walks the object's names once, matches each against the options
 * table, and hands each value to an adapter that was fetched from the Moshi instance at
 * construction. It builds the result only after the object closes. toJson writes the same six keys
 * in a fixed order. A JSON null or an absent key for any property makes the read fail.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MobileAuthenticationParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileAuthenticationParams>() {
    /**
     * The order of these names sets the index that selectName returns, so the branches in fromJson
     * (0 = birthDate through 5 = nationality) must change together with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "birthDate",
            "carrier",
            "name",
            "phoneNumber",
            "gender",
            "nationality")

    /**
     * This one String adapter is reused for birthDate, name and phoneNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "birthDate")

    private val carrierAdapter: JsonAdapter<Carrier> = moshi.adapter(Carrier::class.java, emptySet(),
            "carrier")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
            "gender")

    private val nationalityAdapter: JsonAdapter<Nationality> =
            moshi.adapter(Nationality::class.java, emptySet(), "nationality")

    override fun toString(): String = "GeneratedJsonAdapter(MobileAuthenticationParams)"

    override fun fromJson(reader: JsonReader): MobileAuthenticationParams {
        reader.beginObject()
        // Locals start as null so that a null after the loop means the key never appeared; a
        // duplicate key simply overwrites the earlier value.
        var birthDate: String? = null
        var carrier: Carrier? = null
        var name: String? = null
        var phoneNumber: String? = null
        var gender: Gender? = null
        var nationality: Nationality? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails at once here, instead of being treated
                // as an absent key.
                0 -> birthDate = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("birthDate", "birthDate", reader)
                1 -> carrier = carrierAdapter.fromJson(reader) ?: throw
                        unexpectedNull("carrier", "carrier", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("phoneNumber", "phoneNumber", reader)
                4 -> gender = genderAdapter.fromJson(reader) ?: throw unexpectedNull("gender",
                        "gender", reader)
                5 -> nationality = nationalityAdapter.fromJson(reader) ?: throw
                        unexpectedNull("nationality", "nationality", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed, or the next selectName would
                    // read the unknown value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required-key checks run after endObject, in constructor order, so if birthDate and
        // gender are both absent, birthDate is the one reported.
        return MobileAuthenticationParams(
                birthDate = birthDate ?: throw missingProperty("birthDate", "birthDate", reader),
                carrier = carrier ?: throw missingProperty("carrier", "carrier", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber",
                        reader),
                gender = gender ?: throw missingProperty("gender", "gender", reader),
                nationality = nationality ?: throw missingProperty("nationality", "nationality",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileAuthenticationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every property is written,
        // so each successful call emits all six keys.
        writer.beginObject()
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("carrier")
        carrierAdapter.toJson(writer, value_.carrier)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("nationality")
        nationalityAdapter.toJson(writer, value_.nationality)
        writer.endObject()
    }
}

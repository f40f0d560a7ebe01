/*
 * Reads and writes a MobileAuthPayload as a JSON object with six required properties, using Moshi.
 * The constructor builds the per-type child adapters once, and both directions reuse them.
 * fromJson accepts the properties in any order, keeps each value in a nullable local, and builds
 * the payload only after the object closes. toJson always writes all six properties in a fixed
 * order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MobileAuthPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileAuthPayload>() {
    /**
     * selectName returns a name's position in this list, and the when branches 0 to 5 depend on
     * that position, so reordering these names mismatches the fields; for example, "name" maps to
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agent", "phoneNumber", "name",
                                                                    "birthDate", "ssnGenderCode", "tid")
    private val authAgentAdapter: JsonAdapter<AuthAgent> = moshi.adapter(AuthAgent::class.java, emptySet(), "agent")
    /**
     * This one String adapter is shared by phoneNumber, name, birthDate and tid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                "phoneNumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
                "ssnGenderCode")

    override fun fromJson(reader: JsonReader): MobileAuthPayload {
        reader.beginObject()
        var agent: AuthAgent? = null
        var phoneNumber: String? = null
        var name: String? = null
        var birthDate: String? = null
        var ssnGenderCode: Int? = null
        var tid: String? = null
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A property present with a JSON null value throws here via unexpectedNull,
                    // which is a different error from a property that is absent altogether.
                    agent = authAgentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("agent", "agent", reader)
                }
                1 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber",
                            reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                3 -> {
                    birthDate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
                }
                4 -> {
                    ssnGenderCode = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ssnGenderCode", "ssnGenderCode",
                            reader)
                }
                5 -> tid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid",
                            "tid", reader)
            }
        }
        reader.endObject()
        // Any local still null at this point was never seen in the object, so its missingProperty
        // error is thrown; for example, an object without "tid" fails on tid after the other five
        // checks pass.
        return MobileAuthPayload(agent = agent ?: throw Util.missingProperty("agent", "agent",
                                                                                 reader), phoneNumber =
                        phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                                 name = name ?: throw Util.missingProperty("name", "name", reader),
                                 birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate",
            reader), ssnGenderCode = ssnGenderCode ?: throw Util.missingProperty("ssnGenderCode",
            "ssnGenderCode", reader), tid = tid ?: throw Util.missingProperty("tid", "tid", reader))
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() is
     * what allows null values.
     */
    override fun toJson(writer: JsonWriter, value_: MobileAuthPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agent")
        authAgentAdapter.toJson(writer, value_.agent)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("ssnGenderCode")
        intAdapter.toJson(writer, value_.ssnGenderCode)
        writer.name("tid")
        stringAdapter.toJson(writer, value_.tid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MobileAuthPayload)"
}

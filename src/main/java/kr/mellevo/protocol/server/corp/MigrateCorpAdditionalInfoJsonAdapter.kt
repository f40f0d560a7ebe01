/*
 * Converts MigrateCorpAdditionalInfo to and from a JSON object whose five fields are all required:
 * four strings and one int. fromJson reads the fields in any order into local nullable holders,
 * chosen by option index, and skips unknown names. Once the object is closed, it throws if any
 * field never appeared. An explicit JSON null throws as soon as it is read. toJson writes all five
 * fields in a fixed order, and both directions share the same two adapters, which are fetched from
 * Moshi once when the adapter is constructed.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MigrateCorpAdditionalInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MigrateCorpAdditionalInfo>() {
    /**
     * selectName returns a field's position in this list, so the when branches 0..4 in fromJson
     * must stay in the same order; for example, "department" yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adminMemberId", "scale",
            "contactNumber", "department", "businessProfileEmail")

    /**
     * One String adapter serves all four text fields, because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "adminMemberId")

    /**
     * The primitive int type makes "scale" a JSON number that cannot be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "scale")

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("MigrateCorpAdditionalInfo").append(')') }

    public override fun fromJson(reader: JsonReader): MigrateCorpAdditionalInfo {
        // A null left in any of these holders after the loop means the name was never seen,
        // because a JSON null throws immediately inside the loop.
        var adminMemberId: String? = null
        var scale: Int? = null
        var contactNumber: String? = null
        var department: String? = null
        var businessProfileEmail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> adminMemberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminMemberId", "adminMemberId", reader)
                1 -> scale = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
                2 -> contactNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactNumber", "contactNumber", reader)
                3 -> department = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("department", "department", reader)
                4 -> businessProfileEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessProfileEmail", "businessProfileEmail", reader)
                -1 -> {
                    // Unknown properties are consumed name and value together, so extra fields in
                    // the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty is thrown for the first absent field in this order; for example, input
        // {"scale":1} fails on adminMemberId.
        return MigrateCorpAdditionalInfo(
            adminMemberId = adminMemberId ?: throw Util.missingProperty("adminMemberId", "adminMemberId", reader),
            scale = scale ?: throw Util.missingProperty("scale", "scale", reader),
            contactNumber = contactNumber ?: throw Util.missingProperty("contactNumber", "contactNumber", reader),
            department = department ?: throw Util.missingProperty("department", "department", reader),
            businessProfileEmail = businessProfileEmail ?: throw Util.missingProperty("businessProfileEmail", "businessProfileEmail", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MigrateCorpAdditionalInfo?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers must wrap the adapter with nullSafe
            // to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every output object contains all five names in this order, whatever order the input
        // used.
        writer.beginObject()
        writer.name("adminMemberId")
        stringAdapter.toJson(writer, value_.adminMemberId)
        writer.name("scale")
        intAdapter.toJson(writer, value_.scale)
        writer.name("contactNumber")
        stringAdapter.toJson(writer, value_.contactNumber)
        writer.name("department")
        stringAdapter.toJson(writer, value_.department)
        writer.name("businessProfileEmail")
        stringAdapter.toJson(writer, value_.businessProfileEmail)
        writer.endObject()
    }
}

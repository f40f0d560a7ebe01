/*
 * Converts between a JSON object and a CreateCorpRequest, in both directions. fromJson reads
 * thirteen keys into nullable locals and ignores unknown keys. It fails on an explicit null as
 * soon as the value is read, and fails on a missing key only after the whole object has been
 * consumed. toJson always writes all thirteen keys in one fixed order. Both directions share one
 * String adapter and one Int adapter, and the key list is the only link between JSON names and the
 * branch indices in fromJson.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCorpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCorpRequest>() {

    /**
     * selectName returns the position of the matched key in this list, so positions 0 to 12 must
     * match the branches in fromJson; reordering or adding a key means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "corpNumber",
            "zipcode", "address1", "address2", "president", "businessCondition", "businessType",
            "authFileKey", "scale", "contactNumber", "department", "businessProfileEmail")

    /**
     * One String adapter serves all twelve string fields in both fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Asking for the primitive int type gets the adapter for a plain number, which backs the
     * non-nullable scale field.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "scale")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCorpRequest)"

    /**
     * Each local stays null until its key is seen, so null here means "absent". If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CreateCorpRequest {
        var name: String? = null
        var corpNumber: String? = null
        var zipcode: String? = null
        var address1: String? = null
        var address2: String? = null
        var president: String? = null
        var businessCondition: String? = null
        var businessType: String? = null
        var authFileKey: String? = null
        var scale: Int? = null
        var contactNumber: String? = null
        var department: String? = null
        var businessProfileEmail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull, which is a different
                // error from the key being absent. The same rule is repeated for every branch
                // below.
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> corpNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("corpNumber", "corpNumber", reader)
                2 -> zipcode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zipcode", "zipcode", reader)
                3 -> address1 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address1", "address1", reader)
                4 -> address2 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address2", "address2", reader)
                5 -> president = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("president", "president", reader)
                6 -> businessCondition = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("businessCondition", "businessCondition", reader)
                7 -> businessType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("businessType", "businessType", reader)
                8 -> authFileKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authFileKey", "authFileKey", reader)
                // scale is read as a number, so a value like "scale": 3 fills it, while a null
                // still reaches the unexpectedNull throw.
                9 -> scale = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scale", "scale", reader)
                10 -> contactNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contactNumber", "contactNumber", reader)
                11 -> department = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("department", "department", reader)
                12 -> businessProfileEmail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("businessProfileEmail", "businessProfileEmail", reader)
                -1 -> {
                    // An unknown key returns -1. Both the name and its value must be skipped to
                    // leave the reader at the next key; for example, an "extra": {...} entry is
                    // passed over whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-field checks, so a missing key is
        // reported only after the object was read in full.
        reader.endObject()
        // Every field is required. The checks run in parameter order, so the first absent key in
        // this list is the one named in the missingProperty error, even when several keys are
        // missing.
        return CreateCorpRequest(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                corpNumber = corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber", reader),
                zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
                address1 = address1 ?: throw Util.missingProperty("address1", "address1", reader),
                address2 = address2 ?: throw Util.missingProperty("address2", "address2", reader),
                president = president ?: throw Util.missingProperty("president", "president", reader),
                businessCondition = businessCondition
                        ?: throw Util.missingProperty("businessCondition", "businessCondition", reader),
                businessType = businessType
                        ?: throw Util.missingProperty("businessType", "businessType", reader),
                authFileKey = authFileKey
                        ?: throw Util.missingProperty("authFileKey", "authFileKey", reader),
                scale = scale ?: throw Util.missingProperty("scale", "scale", reader),
                contactNumber = contactNumber
                        ?: throw Util.missingProperty("contactNumber", "contactNumber", reader),
                department = department
                        ?: throw Util.missingProperty("department", "department", reader),
                businessProfileEmail = businessProfileEmail
                        ?: throw Util.missingProperty("businessProfileEmail", "businessProfileEmail", reader)
        )
    }

    /**
     * A null request cannot be written; it throws rather than emitting a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CreateCorpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options list, and none is ever omitted
        // because every field is non-null.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("corpNumber")
        stringAdapter.toJson(writer, value_.corpNumber)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipcode)
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("president")
        stringAdapter.toJson(writer, value_.president)
        writer.name("businessCondition")
        stringAdapter.toJson(writer, value_.businessCondition)
        writer.name("businessType")
        stringAdapter.toJson(writer, value_.businessType)
        writer.name("authFileKey")
        stringAdapter.toJson(writer, value_.authFileKey)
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

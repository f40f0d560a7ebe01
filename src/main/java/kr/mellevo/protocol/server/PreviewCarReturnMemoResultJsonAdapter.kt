/*
 * Converts PreviewCarReturnMemoResult to and from a JSON object with one addressType field,
 * handing the value itself to the AddressType adapter from Moshi. Reading skips unrecognized keys
 * and their values. It collects addressType across the loop and builds the result after the object
 * ends, so a missing field and a null field each throw with the field name. Writing rejects a null
 * result and emits exactly one key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.AddressType

private val JSON_OPTIONS: JsonReader.Options = JsonReader.Options.of(
    "addressType",
)

class PreviewCarReturnMemoResultJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewCarReturnMemoResult>() {
    // How AddressType looks in JSON is decided by the adapter this Moshi instance supplies, not by
    // this class.
    private val addressTypeAdapter: JsonAdapter<AddressType> = moshi.adapter(AddressType::class.java, emptySet(), "addressType")

    override fun toString() = "GeneratedJsonAdapter(PreviewCarReturnMemoResult)"

    override fun fromJson(reader: JsonReader): PreviewCarReturnMemoResult {
        reader.beginObject()
        var addressType: AddressType? = null

        while (reader.hasNext()) {
            when (reader.selectName(JSON_OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // A JSON null fails here instead of reaching the missing-field check below, and a
                // repeated key keeps its last value.
                0 -> addressType = addressTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressType", "addressType", reader)
            }
        }
        reader.endObject()

        return PreviewCarReturnMemoResult(addressType = addressType ?: throw Util.missingProperty("addressType", "addressType", reader) )
    }

    override fun toJson(writer: JsonWriter, value: PreviewCarReturnMemoResult?) {
        return writer.run {
            // Callers that need null output must wrap this adapter with nullSafe().
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            } else {
                writeValues(value)
            }
        }
    }

    private fun JsonWriter.writeValues(value: PreviewCarReturnMemoResult) {
        beginObject()
        name("addressType")
        addressTypeAdapter.toJson(this, value.addressType)
        endObject()
    }
}

/*
 * Converts PreviewCarReturnMemoParams to and from a JSON object with one string field,
 * carRentalId. Reading checks each key against JSON_OPTIONS and skips unknown keys together with
 * their values. It builds the object only after the closing brace, so a missing or null
 * carRentalId fails with an error that names the field. Writing rejects a null value and emits the
 * single field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Index 0 here is the 0 branch in fromJson, so a new field needs both an appended name and a
 * matching branch.
 */
private val JSON_OPTIONS: JsonReader.Options = JsonReader.Options.of(
    "carRentalId",
)

class PreviewCarReturnMemoParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewCarReturnMemoParams>() {
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carRentalId")

    override fun toString() = "GeneratedJsonAdapter(PreviewCarReturnMemoParams)"

    override fun fromJson(reader: JsonReader): PreviewCarReturnMemoParams {
        reader.beginObject()
        var carRentalId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(JSON_OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                // A JSON null throws here, and if the key repeats, the last value wins.
                0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
            }
        }
        reader.endObject()

        return PreviewCarReturnMemoParams(carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader) )
    }

    override fun toJson(writer: JsonWriter, value: PreviewCarReturnMemoParams?) {
        return writer.run {
            // Callers that need null output must wrap this adapter with nullSafe().
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            } else {
                writeValues(value)
            }
        }
    }

    private fun JsonWriter.writeValues(value: PreviewCarReturnMemoParams) {
        beginObject()
        name("carRentalId")
        stringAdapter.toJson(this, value.carRentalId)
        endObject()
    }
}

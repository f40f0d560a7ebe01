/*
 * Reads and writes GetPrevReturnMemoParams as a JSON object with one required carRentalId string.
 * fromJson skips unknown keys. It throws when carRentalId is present but null, and it throws a
 * missing-property error when the key never appears. toJson rejects a null value and always writes
 * the key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPrevReturnMemoParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPrevReturnMemoParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "carRentalId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetPrevReturnMemoParams)"

    override fun fromJson(reader: JsonReader): GetPrevReturnMemoParams {
        var carRentalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails right at this key instead of being treated as missing.
                0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("carRentalId", "carRentalId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} carRentalId is still null here, so missingProperty throws; when the key
        // repeats, the last value wins.
        return GetPrevReturnMemoParams(
                carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPrevReturnMemoParams?) {
        if (value_ == null) {
            // Callers that need null values must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.endObject()
    }
}

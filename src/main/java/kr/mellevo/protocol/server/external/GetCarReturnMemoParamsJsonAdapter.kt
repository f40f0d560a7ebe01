/*
 * Reads and writes GetCarReturnMemoParams as a JSON object with one required string field,
 * carRentalId. Moshi's own String adapter handles the field's value.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GetCarReturnMemoParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCarReturnMemoParams>() {
    /**
     * Lets selectName map the key "carRentalId" to index 0, and any other key to -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("carRentalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carRentalId")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("GetCarReturnMemoParams").append(')') }

    public override fun fromJson(reader: JsonReader): GetCarReturnMemoParams {
        var carRentalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. If the key repeats, the last value read
                // wins.
                0 -> carRentalId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
                        "carRentalId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves carRentalId null and throws here. So {} fails, while
        // {"carRentalId":"a","x":1} gives carRentalId "a" and skips x.
        return GetCarReturnMemoParams(
            carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value_`: GetCarReturnMemoParams?) {
        // Callers that may pass null must wrap this adapter with nullSafe(), which writes JSON
        // null itself before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.endObject()
    }
}

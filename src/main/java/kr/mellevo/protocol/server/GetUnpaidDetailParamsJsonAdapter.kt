/*
 * Converts GetUnpaidDetailParams to and from a JSON object with one required string field,
 * carRentalId. fromJson reads names against a prebuilt options table, skips anything it does not
 * recognise, and builds the value only after the object closes. toJson writes that single field
 * back.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetUnpaidDetailParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetUnpaidDetailParams>() {
    /**
     * Index 0 of this table is the only name selectName can match; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carRentalId")

    public override fun toString(): String = "GeneratedJsonAdapter(GetUnpaidDetailParams)"

    public override fun fromJson(reader: JsonReader): GetUnpaidDetailParams {
        var carRentalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for carRentalId fails here, while an absent key fails only
                // after endObject below.
                0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId"
                        , "carRentalId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetUnpaidDetailParams(
            carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId",
                "carRentalId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetUnpaidDetailParams?) {
        // A null value is rejected rather than written as JSON null, so nullable callers must wrap
        // this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.endObject()
    }
}

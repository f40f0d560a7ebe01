/*
 * Converts ReturnCarRentalParams to and from a JSON object with Moshi, handing the string value to
 * Moshi's own String adapter. Reading walks the object's keys, keeps the carRentalId value and
 * skips every other key, then builds the params once the object is closed. Writing emits an object
 * with just that one key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ReturnCarRentalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnCarRentalParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "carRentalId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ReturnCarRentalParams)"

    override fun fromJson(reader: JsonReader): ReturnCarRentalParams {
        var carRentalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for carRentalId and -1 for any other key; a repeated carRentalId
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    carRentalId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "carRentalId",
                        "carRentalId",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves carRentalId null here, so construction throws instead of creating
        // params.
        val result = ReturnCarRentalParams(carRentalId = carRentalId
            ?: throw JsonUtil.missingProperty("carRentalId", "carRentalId", reader))
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ReturnCarRentalParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.endObject()
    }
}

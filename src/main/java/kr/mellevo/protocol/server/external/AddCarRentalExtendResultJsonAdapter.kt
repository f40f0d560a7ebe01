/*
 * Moshi adapter for AddCarRentalExtendResult, which has no properties. Reading consumes one JSON
 * object and discards every member in it, while writing emits an empty object, so a JSON round
 * trip carries no data.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddCarRentalExtendResultJsonAdapter(moshi: Moshi) : JsonAdapter<AddCarRentalExtendResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(AddCarRentalExtendResult)"

    override fun fromJson(reader: JsonReader): AddCarRentalExtendResult {
        reader.beginObject()
        while (reader.hasNext()) {
            // Options holds no names, so selectName returns -1 for every key; for {"id":5} the
            // name and value are skipped and a plain instance is returned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCarRentalExtendResult()
    }

    override fun toJson(writer: JsonWriter, value_: AddCarRentalExtendResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}

/*
 * Reads and writes GetBluetoothCommandsParams as a JSON object with a single required
 * "carRentalId" string, using Moshi's String adapter. fromJson walks every key in the object,
 * keeps the matching one and discards the others. It then builds the params only if an id was
 * found. toJson rejects a null value and emits exactly one key.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetBluetoothCommandsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBluetoothCommandsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
         emptySet(), "carRentalId")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetBluetoothCommandsParams").append(')')
    }

    override fun fromJson(reader: JsonReader): GetBluetoothCommandsParams {

        var carRentalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "carRentalId" replaces the earlier value. A JSON null value throws at
            // once rather than being treated as absent.
            when (reader.selectName(options)) {
                0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
                    "carRentalId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName has to run first.
                    // For example, {"x":[1,2]} then has its whole array skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves carRentalId null and raises missingProperty. For example, {} fails
        // here after endObject.
        return GetBluetoothCommandsParams(
            carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetBluetoothCommandsParams?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.endObject()
    }
}

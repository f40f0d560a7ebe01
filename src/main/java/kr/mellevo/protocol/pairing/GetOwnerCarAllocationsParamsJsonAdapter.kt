/*
 * Reads and writes GetOwnerCarAllocationsParams as a JSON object with one carId key, using Moshi's
 * String adapter. carId has no default, so fromJson always calls the constructor directly and
 * instead enforces that the key is present. An explicit null value and a missing key raise
 * different errors, and other keys are skipped.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOwnerCarAllocationsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetOwnerCarAllocationsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "carId")

    override fun toString(): String = "GeneratedJsonAdapter(GetOwnerCarAllocationsParams)"

    override fun fromJson(reader: JsonReader): GetOwnerCarAllocationsParams? {
        var carId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carId = stringAdapter.fromJson(reader)
                    // A JSON null value fails here at once, before any later keys are read.
                    if (carId == null) {
                        throw Util.unexpectedNull("carId", "carId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This point is reached only when the key never appeared, because a null value has already
        // thrown. For example, {"x":1} ends here.
        if (carId == null) {
            throw Util.missingProperty("carId", "carId", reader)
        }
        return GetOwnerCarAllocationsParams(carId)
    }

    override fun toJson(writer: JsonWriter, value_: GetOwnerCarAllocationsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, value_.carId)
        writer.endObject()
    }
}

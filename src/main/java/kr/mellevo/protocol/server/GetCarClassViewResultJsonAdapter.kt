/*
 * Converts GetCarClassViewResult to and from a JSON object with a single "carClass" field,
 * delegating its value to a nullable CarClassView adapter taken from Moshi. fromJson skips every
 * other name and always calls the constructor directly, without a mask. As a result, a missing
 * field and an explicit null both yield a null carClass.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCarClassViewResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarClassViewResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carClass")

    private val nullableCarClassViewAdapter: JsonAdapter<CarClassView?> =
        moshi.adapter(CarClassView::class.java, emptySet(), "carClass")

    override fun toString(): String = "GeneratedJsonAdapter(GetCarClassViewResult)"

    override fun fromJson(reader: JsonReader): GetCarClassViewResult {
        var carClass: CarClassView? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "carClass" name overwrites the earlier value, so the last one wins.
                0 -> carClass = nullableCarClassViewAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetCarClassViewResult(
            carClass = carClass
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCarClassViewResult?) {
        if (value == null) {
            // Null results are rejected here; wrap the adapter with nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("carClass")
        nullableCarClassViewAdapter.toJson(writer, value.carClass)

        writer.endObject()
    }
}

/*
 * Converts a JSON object with one required "carId" string to and from
 * GetCarRentalProductDetailParams using Moshi. fromJson walks the object's fields, keeps the last
 * "carId" it sees, and builds the value only after the object closes. toJson writes that single
 * field back.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarRentalProductDetailParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCarRentalProductDetailParams>() {

    /**
     * Index 0 of this option set stands for "carId"; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "carId",
    )

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("GetCarRentalProductDetailParams")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetCarRentalProductDetailParams {
        var carId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for carId fails here instead of being stored; a
                    // repeated key overwrites the earlier value.
                    carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId", reader)
                }
            }
        }
        reader.endObject()
        // Reaching the end without any "carId" key throws the missing-property error.
        return GetCarRentalProductDetailParams(carId = carId ?: throw Util.missingProperty("carId", "carId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetCarRentalProductDetailParams?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe(), which handles null before this method is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, value_.carId)
        writer.endObject()
    }
}

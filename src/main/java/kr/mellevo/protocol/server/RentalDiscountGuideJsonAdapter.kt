/*
 * Reads and writes RentalDiscountGuide as a JSON object with "imageUrl" and "description" string
 * keys through Moshi. A single String adapter handles both properties. Reading tolerates any key
 * order and extra keys, and it requires both keys to be present and non-null. Writing always emits
 * imageUrl first and then description.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentalDiscountGuideJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentalDiscountGuide>() {

    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "description")

    /**
     * Both properties share this adapter, even though the lookup is labelled with "imageUrl".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    override fun toString(): String = "GeneratedJsonAdapter(RentalDiscountGuide)"

    override fun fromJson(reader: JsonReader): RentalDiscountGuide {
        var imageUrl: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order, so 0 is imageUrl, 1 is description and -1 is
            // any other key.
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input like {"description":"x"}, imageUrl is still null here, so missingProperty
        // throws even though the object is otherwise well formed.
        return RentalDiscountGuide(
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentalDiscountGuide?) {
        // A null value is refused here instead of being written as JSON null; wrapping the adapter
        // with nullSafe() handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

/*
 * Converts DeliveryRegion to and from a JSON object with Moshi. fromJson collects id, url and
 * updatedAt in any order and ignores unknown names. Only after the closing brace does it check
 * that all three were seen. toJson writes the three fields in a fixed order, and one string
 * adapter and one long adapter, built once from the Moshi instance, serve both directions.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryRegionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryRegion>() {

    /**
     * Positions 0 to 2 are the numbers matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "url",
        "updatedAt",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updatedAt")

    override fun fromJson(reader: JsonReader): DeliveryRegion {
        var id: String? = null
        var url: String? = null
        var updatedAt: Long? = null

        reader.apply {
            beginObject()
            while (hasNext()) {
                // A JSON null for any field throws unexpectedNull at once, and a name that never
                // appears throws missingProperty when the object is built; a repeated name keeps
                // its last value.
                when (selectName(options)) {
                    0 -> {
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    }

                    1 -> {
                        url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    }

                    2 -> {
                        updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updatedAt",
                            "updatedAt",
                            reader,
                        )
                    }

                    -1 -> {
                        // selectName returned -1 for an unknown name, so its name and value are
                        // both consumed to keep the reader aligned on the next name.
                        skipName()
                        skipValue()
                    }
                }
            }
        }.endObject()
        return DeliveryRegion(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryRegion?) {
        // There is no null form here; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value_.id)
            name("url")
            stringAdapter.toJson(writer, value_.url)
            name("updatedAt")
            longAdapter.toJson(writer, value_.updatedAt)
        }.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryRegion)"
}

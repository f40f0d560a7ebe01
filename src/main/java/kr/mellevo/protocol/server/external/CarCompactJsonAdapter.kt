/*
 * Converts CarCompact to and from a JSON object whose only recognized key is "id", using a String
 * adapter obtained from the supplied Moshi instance. fromJson collects the value while scanning
 * keys and builds the object only after the closing brace. toJson writes the same single key back.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [CarCompact].
 */
@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
class CarCompactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarCompact>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CarCompact)"

    override fun fromJson(reader: JsonReader): CarCompact {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 means "id" and -1 means a key
            // that is not listed. An explicit JSON null for "id" throws here instead of being
            // stored.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "id" key throws at this point. If "id" appears twice, the later value wins
        // because the local is simply overwritten.
        return CarCompact(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarCompact?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}

/*
 * Reads and writes CarWashPhoto as a JSON object with "url" and "state" keys, handing each value
 * to an adapter taken from the given Moshi instance. fromJson accepts the keys in any order, skips
 * unknown ones, and builds the photo only after the object has been closed.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CarWashPhotoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarWashPhoto>() {
    /**
     * selectName in fromJson returns each name's position here: 0 for url, 1 for state, and -1 for
     * an unmatched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val carWashStateAdapter: JsonAdapter<CarWashState> =
            moshi.adapter(CarWashState::class.java, emptySet(), "state")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CarWashPhoto").append(')') }

    public override fun fromJson(reader: JsonReader): CarWashPhoto {
        var url: String? = null
        var state: CarWashState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins; an explicit JSON null fails at once
            // with unexpectedNull instead of counting as absent.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                1 -> state = carWashStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, which is a different error from
        // the unexpectedNull thrown for an explicit null.
        return CarWashPhoto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CarWashPhoto?) {
        if (value_ == null) {
            // Null is rejected here, so a nullable field must use the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("state")
        carWashStateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}

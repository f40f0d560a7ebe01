/*
 * Reads and writes CarStatePhoto as a JSON object with the keys url, section and memo. fromJson
 * fills three locals as the keys arrive in any order and skips unknown keys. It builds the photo
 * only once the object closes, so all three keys are required and none may be null. toJson always
 * writes the three keys in the same fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarStatePhotoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarStatePhoto>() {

    /**
     * selectName returns the index in this list, so the when branches in fromJson must keep the
     * same order.
     */
    private val options = JsonReader.Options.of("url", "section", "memo")
    /**
     * One String adapter serves both url and memo.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "url")
    private val carStateSectionAdapter = moshi.adapter<CarStateSection?>(CarStateSection::class.java, emptySet(),
      "section")

    override fun toString(): String = "GeneratedJsonAdapter(CarStatePhoto)"

    override fun fromJson(reader: JsonReader): CarStatePhoto {
        var url: String? = null
        var section: CarStateSection? = null
        var memo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                        reader)
                }
                1 -> {
                    // A JSON null is rejected per key here; a key that never appears is reported
                    // by missingProperty after the loop instead.
                    section = carStateSectionAdapter.fromJson(reader) ?: throw unexpectedNull("section", "section",
                      reader)
                }
                2 -> {
                    memo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memo", "memo",
                        reader)
                }
                -1 -> {
                    // For an unknown name selectName returns -1 without consuming it, so the name
                    // and then its whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarStatePhoto(
            url = url ?: throw missingProperty("url", "url", reader),
            section = section ?: throw missingProperty("section", "section", reader),
            memo = memo ?: throw missingProperty("memo", "memo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarStatePhoto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("section")
        carStateSectionAdapter.toJson(writer, value_.section)
        writer.name("memo")
        stringAdapter.toJson(writer, value_.memo)
        writer.endObject()
    }
}

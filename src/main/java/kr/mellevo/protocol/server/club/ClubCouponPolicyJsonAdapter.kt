/*
 * Converts ClubCouponPolicy to and from a JSON object whose four keys are all required. fromJson
 * reads keys in any order into locals, matching each name by its index in the prebuilt options
 * table. Unknown keys are skipped. A JSON null fails at once, while an absent key fails only after
 * the object closes. toJson writes all four keys in a fixed order, and one String adapter serves
 * id, title and description.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubCouponPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<ClubCouponPolicy>() {
    /**
     * These positions are the indices selectName returns to the when in fromJson, so reordering
     * names means renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "description")
    /**
     * Shared by every String property; the "id" argument is only the field name given to the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<ClubCouponPolicy.Type> =
        moshi.adapter(ClubCouponPolicy.Type::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(ClubCouponPolicy)"

    override fun fromJson(reader: JsonReader): ClubCouponPolicy {
        reader.beginObject()
        var id: String? = null
        var type: ClubCouponPolicy.Type? = null
        var title: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // A -1 means the name is not in options; skipping both the name and its value
                    // keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both id and title reports id.
        return ClubCouponPolicy(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubCouponPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

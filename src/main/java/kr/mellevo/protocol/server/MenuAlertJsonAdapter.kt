/*
 * Converts MenuAlert to and from a JSON object with "id" and "version" keys, handing each value to
 * an adapter obtained from Moshi at construction. Reading accepts keys in any order and skips
 * unknown ones, while writing always emits id first, then version.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MenuAlertJsonAdapter(moshi: Moshi) : JsonAdapter<MenuAlert>() {
    /**
     * The order here fixes the branches below: selectName returns 0 for id, 1 for version and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version")

    private val menuAlertIdAdapter: JsonAdapter<MenuAlertId> = moshi.adapter(
        MenuAlertId::class.java,
        emptySet(),
        "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "version"
    )

    override fun toString(): String = "GeneratedJsonAdapter(MenuAlert)"

    override fun fromJson(reader: JsonReader): MenuAlert {
        reader.beginObject()
        var id: MenuAlertId? = null
        var version: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once rather than counting as absent, and a
                // repeated key simply overwrites the earlier value.
                0 -> id = menuAlertIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> version = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "version",
                    "version",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, so {"id":"ACCIDENT_MENU"} alone fails here on
        // version.
        return MenuAlert(
            id = id ?: throw missingProperty("id", "id", reader),
            version = version ?: throw missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuAlert?) {
        // Null values are rejected, so callers that need nulls must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        menuAlertIdAdapter.toJson(writer, value_.id)
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}

/*
 * Reads and writes ListCorpGroupsResult as a JSON object with one field, listCorpGroups, and hands
 * the list itself to a Moshi adapter for List<CorpGroup>. fromJson records in a bitmask whether
 * that field appeared. If it did, the primary constructor is called directly. Otherwise a
 * reflected synthetic constructor receives the mask, so the Kotlin default applies. That
 * constructor is looked up once and cached in a volatile field that later calls reuse.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListCorpGroupsResultJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpGroupsResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("listCorpGroups")

    private val nullableListOfCorpGroupAdapter: JsonAdapter<List<CorpGroup>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CorpGroup::class.java),
            emptySet(),
            "listCorpGroups"
        )

    @Volatile
    private var constructorRef: Constructor<ListCorpGroupsResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListCorpGroupsResult)"

    override fun fromJson(reader: JsonReader): ListCorpGroupsResult {
        // Each cleared bit marks a property read from JSON; set bits fall back to their defaults
        var bitmask = -1
        var listCorpGroups: List<CorpGroup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // make the parse fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    listCorpGroups = nullableListOfCorpGroupAdapter.fromJson(reader)
                    // Clearing bit 0 turns the mask from -1 into -2, which marks listCorpGroups as
                    // supplied even when its JSON value was null.
                    bitmask = bitmask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // If the field never appeared, the mask stays -1, this test fails, and the object is built
        // through the reflected constructor instead.
        if (bitmask == 0xfffffffe.toInt()) {
            return ListCorpGroupsResult(
                listCorpGroups = listCorpGroups
            )
        }

        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The synthetic constructor takes the field, then the mask, then a marker argument;
            // because bit 0 is still set, it applies the null default.
            constructorRef = ListCorpGroupsResult::class.java
                .getDeclaredConstructor(
                    java.util.List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = constructorRef
        }

        // The trailing null fills the marker parameter, which exists only to make the synthetic
        // signature distinct.
        return constructorRef.newInstance(
            listCorpGroups,
            bitmask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ListCorpGroupsResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listCorpGroups")
        nullableListOfCorpGroupAdapter.toJson(writer, value.listCorpGroups)
        writer.endObject()
    }
}

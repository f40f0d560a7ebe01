/*
 * Reads and writes ListCorpInvitationsParams as a JSON object with the fields page and pageSize,
 * both of which go through one shared Moshi adapter for Int32Value. fromJson clears one bitmask
 * bit for each field it sees: bit 0 for page and bit 1 for pageSize. Only when both fields appear,
 * giving a mask of -4, is the primary constructor called. Otherwise a cached reflected constructor
 * receives the mask and fills each missing field with its null default.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value

class ListCorpInvitationsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpInvitationsParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize")

    /**
     * One nullable adapter serves both fields; the name "page" passed here only labels the lookup
     * in Moshi's error reporting.
     */
    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
        moshi.adapter(
            Int32Value::class.java,
            emptySet(),
            "page"
        )

    @Volatile
    private var constructorRef: Constructor<ListCorpInvitationsParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListCorpInvitationsParams)"

    override fun fromJson(reader: JsonReader): ListCorpInvitationsParams {
        // Each cleared bit marks a property read from JSON; set bits fall back to their defaults
        var bitmask = -1
        var page: Int32Value? = null
        var pageSize: Int32Value? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names and their values are discarded rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    page = nullableInt32ValueAdapter.fromJson(reader)
                    bitmask = bitmask and 0xfffffffe.toInt()
                }
                1 -> {
                    pageSize = nullableInt32ValueAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1. After both fields the mask is -4, while with only
                    // pageSize it stays at -3.
                    bitmask = bitmask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // For example, JSON with only page leaves the mask at -2, which fails this test and takes
        // the reflected path, where pageSize defaults to null.
        if (bitmask == 0xfffffffc.toInt()) {
            return ListCorpInvitationsParams(
                page = page,
                pageSize = pageSize
            )
        }

        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameter order must match the synthetic constructor: both fields, then the
            // mask, then the marker.
            constructorRef = ListCorpInvitationsParams::class.java
                .getDeclaredConstructor(
                    Int32Value::class.java,
                    Int32Value::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = constructorRef
        }

        return constructorRef.newInstance(
            page,
            pageSize,
            bitmask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ListCorpInvitationsParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written on every call, and any null value is passed to the Int32Value
        // adapter to write.
        writer.name("page")
        nullableInt32ValueAdapter.toJson(writer, value.page)
        writer.name("pageSize")
        nullableInt32ValueAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }
}

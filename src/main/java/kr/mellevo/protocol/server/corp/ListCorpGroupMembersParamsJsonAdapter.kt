/*
 * Converts ListCorpGroupMembersParams to and from JSON with Moshi. fromJson matches each name to
 * its position in options and hands the value to a type-specific adapter. It then builds the
 * object either directly or through the synthetic defaults constructor, depending on whether
 * search appeared. toJson writes both fields every time, and the reflected constructor is cached
 * in constructorRef after its first lookup.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.StringValue

class ListCorpGroupMembersParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpGroupMembersParams>() {
    /**
     * Indexes here match the when branches in fromJson: 0 is corpGroupId, 1 is search.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("corpGroupId", "search")
    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "corpGroupId")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "search")

    override fun fromJson(reader: JsonReader): ListCorpGroupMembersParams {
        reader.beginObject()
        var corpGroupId: String? = null
        var search: StringValue? = null
        // Bit 1 stays set while search is absent; bit 0 (corpGroupId) is never cleared because
        // that property has no default.
        var `mask0`: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here; a missing key fails later as a missing
                // property.
                0 -> corpGroupId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("corpGroupId", "corpGroupId", reader)
                1 -> {
                    search = nullableStringValueAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // With search present the mask is -3 and the plain constructor runs; with only corpGroupId
        // it stays -1, so the synthetic constructor fills search from its default.
        if (`mask0` == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ListCorpGroupMembersParams(
                corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId",
                    "corpGroupId", reader),
                search = search
            )
          } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ListCorpGroupMembersParams> = this.constructorRef ?:
                ListCorpGroupMembersParams::class.java.getDeclaredConstructor(String::class.java, StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId",
                    reader),
                search,
                `mask0`,
                null
            )
          }
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpGroupMembersParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupId")
        stringAdapter.toJson(writer, value_.corpGroupId)
        writer.name("search")
        // search is always written; a null value goes to the writer as null.
        nullableStringValueAdapter.toJson(writer, value_.search)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ListCorpGroupMembersParams").append(')') }

    /**
     * Volatile publishes the cached constructor to other threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ListCorpGroupMembersParams>? = null
}

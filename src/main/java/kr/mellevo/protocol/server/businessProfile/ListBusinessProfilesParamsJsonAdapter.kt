/*
 * Converts ListBusinessProfilesParams to and from a JSON object with a single "types" list, and
 * hands each list to a Moshi adapter for BusinessProfile.Type. While reading, a bitmask records
 * whether "types" appeared. If it did, the normal constructor is called. If not, a reflective
 * constructor is used so that the class's own default for types applies. That constructor is found
 * once and cached in constructorRef.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListBusinessProfilesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ListBusinessProfilesParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("types")
    private val nullableListOfTypeAdapter: JsonAdapter<List<BusinessProfile.Type>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BusinessProfile.Type::class.java), emptySet(), "types")

    override fun fromJson(reader: JsonReader): ListBusinessProfilesParams {
        // Every bit starts set, and clearing bit 0 records that "types" was read, even when its
        // value was JSON null.
        var mask0 = -1
        var types: List<BusinessProfile.Type>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    types = nullableListOfTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"types":null} leaves mask0 at 0xfffffffe, so this branch builds the object
        // with null. {} leaves mask0 at -1, so the else branch passes mask -1 and the default for
        // types is used.
        return if (mask0 == 0xfffffffeL.toInt()) {
            ListBusinessProfilesParams(
                types = types
            )
        } else {
            val constructor: Constructor<ListBusinessProfilesParams> = this.constructorRef ?: ListBusinessProfilesParams::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructor.newInstance(
                types,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListBusinessProfilesParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("types")
        this.nullableListOfTypeAdapter.toJson(writer, value_.types)

        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ListBusinessProfilesParams").append(')') }

    @Volatile
    private var constructorRef: Constructor<ListBusinessProfilesParams>? = null
}

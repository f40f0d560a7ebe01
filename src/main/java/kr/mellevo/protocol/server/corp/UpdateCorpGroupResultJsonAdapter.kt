/*
 * Reads and writes UpdateCorpGroupResult as a JSON object with one corpGroup member, and passes
 * the nested value to the adapter Moshi supplies for CorpGroup. fromJson records whether that
 * member appeared, and when it did not, it builds the result through the constructor that applies
 * Kotlin defaults.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCorpGroupResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCorpGroupResult>() {

    @Volatile
    private var constructorRef: Constructor<UpdateCorpGroupResult>? = null

    private val options = JsonReader.Options.of("corpGroup")

    private val nullableCorpGroupAdapter: JsonAdapter<CorpGroup?> =
        moshi.adapter(CorpGroup::class.java, emptySet(), "corpGroup")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateCorpGroupResult? {
        // Bit 0 is cleared once corpGroup has been read; a set bit means the default is used.
        var mask = -1

        var corpGroup: CorpGroup? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corpGroup = nullableCorpGroupAdapter.fromJson(reader)
                    // If the name appears again, the later value replaces the earlier one, and the
                    // mask keeps the same value.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // selectName returns -1 for any unknown name, so the name and its value are
                    // skipped and extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The member was seen, so the primary constructor takes the value as it is.
        if (mask == 0xfffffffe.toInt()) {
            return UpdateCorpGroupResult(corpGroup)
        } else {
            val localConstructorRef = constructorRef
            // Otherwise the default-filling constructor is looked up once and kept in
            // constructorRef. Because bit 0 of mask is still set, that constructor fills corpGroup
            // with its default.
            val constructor = localConstructorRef ?: UpdateCorpGroupResult::class.java.getDeclaredConstructor(
                CorpGroup::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(corpGroup, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCorpGroupResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroup")
        nullableCorpGroupAdapter.toJson(writer, value_.corpGroup)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UpdateCorpGroupResult)"
}

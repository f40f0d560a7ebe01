/*
 * Reads and writes UpdateCorpGroupMemberParams as a JSON object whose only known key is
 * corpGroupMember, passing the nested value to an adapter obtained from Moshi. fromJson walks the
 * object and records in a bitmask whether that key appeared. It then calls the plain constructor,
 * or, when the key was absent, reflects into the Kotlin defaults constructor so the declared
 * default applies. That constructor is looked up once and cached for later calls. toJson always
 * writes the corpGroupMember name, even when its value is null.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCorpGroupMemberParamsJsonAdapter(moshi: Moshi): JsonAdapter<UpdateCorpGroupMemberParams>() {

    /**
     * selectName returns index 0 for the corpGroupMember key and -1 for any other key.
     */
    private val options = JsonReader.Options.of("corpGroupMember")

    private val nullableUpdateCorpGroupMemberRequestAdapter: JsonAdapter<UpdateCorpGroupMemberRequest?> = moshi
        .adapter(UpdateCorpGroupMemberRequest::class.java, emptySet(), "corpGroupMember")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race at worst
     * looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateCorpGroupMemberParams>? = null

    override fun fromJson(reader: JsonReader): UpdateCorpGroupMemberParams {

        var corpGroupMember: UpdateCorpGroupMemberRequest? = null
        // Bit set while a property is still missing and must take its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corpGroupMember = nullableUpdateCorpGroupMemberRequestAdapter.fromJson(reader)
                    // Clearing bit 0 marks corpGroupMember as present even when its JSON value was
                    // null, turning -1 into 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so this holds exactly when the key was read, and the plain
        // constructor is enough.
        if (mask0 == 0xfffffffe.toInt()) {
            return UpdateCorpGroupMemberParams(
                corpGroupMember = corpGroupMember
            )
        }
        // Some properties were absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<UpdateCorpGroupMemberParams> = this.constructorRef
            ?: UpdateCorpGroupMemberParams::class.java.getDeclaredConstructor(
                UpdateCorpGroupMemberRequest::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With bit 0 still set (mask -1), the defaults constructor gives corpGroupMember its
        // declared default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(corpGroupMember, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCorpGroupMemberParams?) {
        if (value_ == null) {
            // A null top-level value is rejected here; wrapping the adapter with nullSafe()
            // handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupMember")
        nullableUpdateCorpGroupMemberRequestAdapter.toJson(writer, value_.corpGroupMember)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCorpGroupMemberParams)"
}

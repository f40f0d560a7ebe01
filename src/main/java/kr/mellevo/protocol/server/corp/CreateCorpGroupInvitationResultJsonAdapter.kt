/*
 * Converts a CreateCorpGroupInvitationResult to and from JSON, where the single
 * corpGroupInvitation property is optional and nullable. fromJson uses a bit mask to record
 * whether the property appeared. If it appeared, the plain constructor is called; if not, a
 * reflectively found defaults constructor is used and cached for later calls. toJson always writes
 * the property name and passes the value, null included, to the nullable adapter.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCorpGroupInvitationResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCorpGroupInvitationResult>() {
    /**
     * Volatile makes a constructor cached by one thread visible to others; a race at worst repeats
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCorpGroupInvitationResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("corpGroupInvitation")

    private val nullableCorpGroupInvitationAdapter: JsonAdapter<CorpGroupInvitation?> =
            moshi.adapter(CorpGroupInvitation::class.java, emptySet(), "corpGroupInvitation")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CreateCorpGroupInvitationResult").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateCorpGroupInvitationResult {
        // -1 sets every bit, and a set bit means that property was not seen and should take its
        // default.
        var mask0 = -1
        var corpGroupInvitation: CorpGroupInvitation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    corpGroupInvitation = nullableCorpGroupInvitationAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null is
                    // kept as null instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // When the property was present, mask0 is -2, which is 0xfffffffe.toInt(), so this branch
        // runs; when it was absent, mask0 stays -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return CreateCorpGroupInvitationResult(corpGroupInvitation = corpGroupInvitation)
        }
        // Absent properties take their defaults through the synthetic defaults constructor.
        val localConstructor = this.constructorRef
            ?: CreateCorpGroupInvitationResult::class.java.getDeclaredConstructor(
                CorpGroupInvitation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bit 0 of the mask tells the constructor to use the default for corpGroupInvitation, and
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(corpGroupInvitation, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpGroupInvitationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupInvitation")
        nullableCorpGroupInvitationAdapter.toJson(writer, value_.corpGroupInvitation)
        writer.endObject()
    }
}

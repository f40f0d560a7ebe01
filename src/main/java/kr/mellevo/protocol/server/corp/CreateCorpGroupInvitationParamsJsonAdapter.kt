/*
 * Converts CreateCorpGroupInvitationParams to and from JSON with Moshi. fromJson reads the one
 * known key through the nested request adapter and records in a bit mask whether that key
 * appeared. It then uses either the plain constructor or a cached reflective defaults constructor.
 * toJson writes the field back through the same nested adapter. Unknown keys are skipped, and
 * passing a null object to toJson throws.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * ```
 * data class CreateCorpGroupInvitationParams(
 *   val corpGroupInvitation: CreateCorpGroupInvitationRequest? = null,
 * ) : Parcelable
 * ```
 */
class CreateCorpGroupInvitationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCorpGroupInvitationParams>() {

    /**
     * Index 0 here is the value that selectName returns for "corpGroupInvitation".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("corpGroupInvitation")

    private val nullableCreateCorpGroupInvitationRequestAdapter: JsonAdapter<CreateCorpGroupInvitationRequest?> =
        moshi.adapter(CreateCorpGroupInvitationRequest::class.java, emptySet(), "corpGroupInvitation")

    /**
     * Cached after the first reflective lookup; racing threads may each look it up, but they store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCorpGroupInvitationParams>? = null

    @Suppress("NullableProblems")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CreateCorpGroupInvitationParams {
        var corpGroupInvitation: CreateCorpGroupInvitationRequest? = null
        // All bits start set, so each bit still set marks a parameter whose default must be
        // applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Clears bit 0 even when the JSON value is null, so {"corpGroupInvitation":null}
                // turns the mask into 0xfffffffe.
                0 -> corpGroupInvitation = nullableCreateCorpGroupInvitationRequestAdapter.fromJson(reader).also { mask0 = mask0 and 1.inv() }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} leaves the mask at -1 and takes the reflective branch, which applies the declared
        // default of null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with default values are present, invoke the constructor directly.
            CreateCorpGroupInvitationParams(corpGroupInvitation)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val constructor = this.constructorRef ?: CreateCorpGroupInvitationParams::class.java.getDeclaredConstructor(CreateCorpGroupInvitationRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructor.newInstance(corpGroupInvitation, mask0, null)
        }
    }

    @Suppress("NullableProblems")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CreateCorpGroupInvitationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupInvitation")
        // The name is always written, so whether a null field keeps its key depends on the
        // writer's serializeNulls setting.
        nullableCreateCorpGroupInvitationRequestAdapter.toJson(writer, value_.corpGroupInvitation)
        writer.endObject()
    }

    /**
     * 53 is the exact length of "GeneratedJsonAdapter(CreateCorpGroupInvitationParams)": 20 + 1 +
     * 31 + 1.
     */
    override fun toString(): String = buildString(capacity = 53) {
        append("GeneratedJsonAdapter").append('(').append("CreateCorpGroupInvitationParams").append(')')
    }
}

/*
 * Converts CreateCorpDropRequestResult to and from a JSON object keyed by "corpDropRequest", and
 * delegates that value to Moshi's CorpDropRequest adapter. fromJson skips unknown keys and tracks
 * presence of the key in a bitmask. That mask decides between the plain constructor and a
 * reflective defaults constructor cached in constructorRef. toJson writes the one name and
 * delegates its value.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCorpDropRequestResultJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCorpDropRequestResult>() {

    private val options = JsonReader.Options.of("corpDropRequest")

    private val nullableCorpDropRequestAdapter: JsonAdapter<CorpDropRequest?> =
        moshi.adapter(CorpDropRequest::class.java, emptySet(), "corpDropRequest")

    @Volatile
    private var constructorRef: Constructor<CreateCorpDropRequestResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateCorpDropRequestResult)"

    override fun fromJson(reader: JsonReader): CreateCorpDropRequestResult {
        var corpDropRequest: CorpDropRequest? = null

        // Bit 0 is cleared once "corpDropRequest" has been read; if it stays set the default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corpDropRequest = nullableCorpDropRequestAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, since 0xfffffffe.toInt() is -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key appeared, even with a null value, so the primary constructor is used
        // directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return CreateCorpDropRequestResult(corpDropRequest)
        }
        // An absent key leaves the mask at -1. The synthetic constructor taking the value, the
        // mask and a marker is then looked up once and kept in the volatile field.
        val constructor = constructorRef ?: CreateCorpDropRequestResult::class.java.getDeclaredConstructor(
            CorpDropRequest::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // With mask -1, Kotlin substitutes the declared default for corpDropRequest, and null
        // occupies the marker parameter.
        return constructor.newInstance(corpDropRequest, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpDropRequestResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpDropRequest")
        // The nested adapter decides how the value is encoded, including how a null value is
        // written.
        nullableCorpDropRequestAdapter.toJson(writer, value_.corpDropRequest)
        writer.endObject()
    }
}

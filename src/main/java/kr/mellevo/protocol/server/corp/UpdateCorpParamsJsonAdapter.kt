/*
 * Converts UpdateCorpParams to and from a JSON object whose only member is corp, and leaves the
 * nested request to Moshi's adapter for UpdateCorpRequest. When reading, a bit mask records
 * whether corp was present, and that choice decides between the plain constructor and the
 * reflective constructor that fills in defaults.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCorpParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCorpParams>() {

    @Volatile
    private var constructorRef: Constructor<UpdateCorpParams>? = null

    private val options = JsonReader.Options.of("corp")

    private val nullableUpdateCorpRequestAdapter: JsonAdapter<UpdateCorpRequest?> =
        moshi.adapter(UpdateCorpRequest::class.java, emptySet(), "corp")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateCorpParams? {
        // Bit 0 is cleared once corp has been read; a set bit means the default is used.
        var mask = -1

        var corp: UpdateCorpRequest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated corp name overwrites the earlier value, and the mask is
                    // unchanged.
                    corp = nullableUpdateCorpRequestAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Names not in options produce -1, and the name and its value are discarded so
                    // unexpected fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an explicit corp member reaches this branch, even one whose value is null.
        if (mask == 0xfffffffe.toInt()) {
            return UpdateCorpParams(corp)
        } else {
            val localConstructorRef = constructorRef
            // A missing corp leaves bit 0 set, so the synthetic constructor is found once, cached,
            // and called with mask to apply the declared default.
            val constructor = localConstructorRef ?: UpdateCorpParams::class.java.getDeclaredConstructor(
                UpdateCorpRequest::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(corp, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCorpParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corp")
        nullableUpdateCorpRequestAdapter.toJson(writer, value_.corp)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UpdateCorpParams)"
}

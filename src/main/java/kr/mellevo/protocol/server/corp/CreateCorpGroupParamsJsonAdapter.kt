/*
 * Converts CreateCorpGroupParams to and from a JSON object whose only recognized key is
 * "corpGroup", handing the nested value to the adapter Moshi supplies for CreateCorpGroupRequest.
 * fromJson records in a bit mask whether the key appeared. It then builds the object through the
 * plain constructor, or through the Kotlin default-argument constructor, which it finds by
 * reflection and caches in constructorRef. toJson always writes the key, even when its value is
 * null.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class CreateCorpGroupParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCorpGroupParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("corpGroup")

    private val nullableCreateCorpGroupRequestAdapter: JsonAdapter<CreateCorpGroupRequest?>
            = moshi.adapter<CreateCorpGroupRequest?>(CreateCorpGroupRequest::class.java, emptySet(), "corpGroup")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCorpGroupParams)"

    /**
     * Caches the reflective constructor lookup. If two threads race on the first call, both may
     * look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCorpGroupParams>? = null

    override fun fromJson(reader: JsonReader): CreateCorpGroupParams {
        var corpGroup: CreateCorpGroupRequest? = null
        // A set bit means the property was absent and its default value applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corpGroup = nullableCreateCorpGroupRequestAdapter.fromJson(reader)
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
        // Bit 0 is cleared only when "corpGroup" appeared, giving 0xfffffffe. Otherwise the mask
        // stays -1, and the default-argument constructor receives it so that the declared default
        // for corpGroup applies. An explicit JSON null still counts as present and yields null.
        if (mask0 == 0xfffffffe.toInt()) {
            return CreateCorpGroupParams(
                corpGroup = corpGroup,
            )
        } else {
            val localConstructor: Constructor<CreateCorpGroupParams> = this.constructorRef ?:
                CreateCorpGroupParams::class.java.getDeclaredConstructor(CreateCorpGroupRequest::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                corpGroup,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpGroupParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroup")
        nullableCreateCorpGroupRequestAdapter.toJson(writer, value_.corpGroup)
        writer.endObject()
    }
}

/*
 * Reads and writes GetPromotionAdResult as a JSON object with one optional key, deepLink, whose
 * value is converted by the StringValue adapter obtained from Moshi. While reading, fromJson
 * records in a bit mask whether the key was seen. When it was, the public constructor is called
 * directly. When it wasn't, a reflected default-arguments constructor is looked up once, cached,
 * and handed the mask. Unknown keys are skipped either way.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetPromotionAdResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetPromotionAdResult>() {

    /**
     * Cached reflected constructor, marked volatile so that a constructor stored by one thread is
     * visible to others; concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetPromotionAdResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("deepLink")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "deepLink")

    override fun toString(): String = "GeneratedJsonAdapter(GetPromotionAdResult)"

    /**
     * Adapters generate to and from JSON using [JsonReader] or [JsonWriter]. These methods deserialize
     * and serialize the model object.
     */
    override fun fromJson(reader: JsonReader): GetPromotionAdResult {
        var deepLink: StringValue? = null
        // All bits set marks every parameter as still needing its default, and bit 0 stands for
        // deepLink. For example, {} leaves -1 and takes the reflective path, while
        // {"deepLink":null} gives -2 and the direct call with null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    deepLink = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            GetPromotionAdResult(deepLink)
        } else {
            // A field was absent: let the synthetic default-arguments constructor fill it in.
            val localConstructor: Constructor<GetPromotionAdResult> = this.constructorRef ?:
                GetPromotionAdResult::class.java.getDeclaredConstructor(StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(deepLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetPromotionAdResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        nullableStringValueAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }
}

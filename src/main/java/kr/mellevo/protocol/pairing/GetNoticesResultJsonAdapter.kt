/*
 * Converts GetNoticesResult to and from JSON objects with Moshi, using per-field adapters fetched
 * from the Moshi instance at construction. While reading, a bit mask records which known keys
 * appeared. When both keys appear, it calls the primary constructor directly. Otherwise it
 * reflects on Kotlin's synthetic defaults constructor, so absent fields take their declared
 * defaults. Writing always emits both keys, null values included.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.Notice

class GetNoticesResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetNoticesResult>() {
    /**
     * The order of these names sets the selectName results used in fromJson: 0 for notices and 1
     * for nextToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notices", "nextToken")

    private val nullableListOfNoticeAdapter: JsonAdapter<List<Notice>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Notice::class.java),
            emptySet(), "notices")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<GetNoticesResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetNoticesResult)"

    override fun fromJson(reader: JsonReader): GetNoticesResult? {
        // All bits start set. Clearing bit 0 marks notices as seen, and clearing bit 1 marks
        // nextToken as seen.
        var mask0 = -1
        var notices: List<Notice>? = null
        var nextToken: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notices = nullableListOfNoticeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextToken = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when both keys are present, bits 0 and 1 are cleared and the mask is
        // 0xfffffffc. When only notices appears, the mask is 0xfffffffe with bit 1 still set, so
        // the reflective path supplies nextToken's default.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetNoticesResult(notices, nextToken)
        } else {
            // The looked-up constructor is cached in the volatile field. If two threads read at
            // the same time, both may look it up, and the last assignment wins with the same
            // value.
            val localConstructor: Constructor<GetNoticesResult> = this.constructorRef ?: GetNoticesResult::class.java.getDeclaredConstructor(List::class.java, StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask tell the defaults constructor which arguments to replace with
            // their declared defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(notices, nextToken, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetNoticesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notices")
        nullableListOfNoticeAdapter.toJson(writer, value_.notices)
        writer.name("nextToken")
        nullableStringValueAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }
}

/*
 * Converts GetNoticeResult to and from a JSON object with a single "notice" key, handing the value
 * to a nullable Notice adapter from the given Moshi. Reading skips unknown keys and tracks in a
 * bit mask whether "notice" appeared. If it did, the primary constructor is called. If it did not,
 * a reflectively found and cached default-argument constructor lets the class default apply.
 * Writing always emits "notice", as null when absent.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetNoticeResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetNoticeResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notice")
    private val nullableNoticeAdapter: JsonAdapter<Notice?> = moshi.adapter(Notice::class.java,
        emptySet(), "notice")

    override fun toString(): String = "GeneratedJsonAdapter(GetNoticeResult)"

    override fun fromJson(reader: JsonReader): GetNoticeResult {
        var notice: Notice? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notice = nullableNoticeAdapter.fromJson(reader)
                    // Clearing bit 0 of the all-ones mask records presence even for a JSON null
                    // value.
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
        // Equality with 0xfffffffe means the key was seen, so no defaults are needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetNoticeResult(
                notice = notice
            )
        } else {
            // The constructor is cached after the first miss; a race may repeat the lookup without
            // harm to the result.
            val localConstructor: Constructor<GetNoticeResult> = this.constructorRef ?:
            GetNoticeResult::class.java.getDeclaredConstructor(Notice::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 stays -1 here, so bit 0 asks for the default notice; the null fills the marker
            // slot.
            localConstructor.newInstance(
                notice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetNoticeResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notice")
        // A null notice is written as JSON null rather than being left out.
        nullableNoticeAdapter.toJson(writer, value_.notice)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<GetNoticeResult>? = null
}

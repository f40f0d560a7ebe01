/*
 * Reads and writes AnalyticsLogParams as a JSON object with "event" and "params". While reading,
 * mask0 tracks which defaulted constructor parameters were supplied, and bit 1 is cleared once
 * "params" appears. If params was seen, the primary constructor is called directly. Otherwise the
 * synthetic defaults constructor is looked up by reflection, cached in constructorRef and passed
 * the mask, so Kotlin applies the default for params.
 */
package kr.mellevo.protocol.mobile.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AnalyticsLogParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsLogParams>() {

    /**
     * Volatile so a constructor found on one thread is visible to others; at worst two threads
     * both perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AnalyticsLogParams>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("event", "params")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "event")

    private val nullableListOfAnalyticsParamAdapter: JsonAdapter<List<AnalyticsParam>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnalyticsParam::class.java),
        emptySet(), "params")

    override fun toString(): String = "GeneratedJsonAdapter(AnalyticsLogParams)"

    override fun fromJson(reader: JsonReader): AnalyticsLogParams {
        // All bits set means no defaulted parameter was seen yet; {"event":"x"} leaves -1, while
        // {"event":"x","params":null} clears bit 1, giving 0xFFFFFFFD.
        var mask0 = -1
        reader.beginObject()
        var event: String? = null
        var params: List<AnalyticsParam>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                        "event", reader)
                1 -> {
                    // Unlike event, an explicit null is accepted here and still counts as supplied
                    // for the mask.
                    params = nullableListOfAnalyticsParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            AnalyticsLogParams(
                event = event ?: throw Util.missingProperty("event", "event", reader),
                params = params
            )
        } else {
            val localConstructor = this.constructorRef ?:
                AnalyticsLogParams::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot; a missing event throws
            // before either constructor runs.
            localConstructor.newInstance(event ?: throw Util.missingProperty("event", "event",
                    reader), params, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsLogParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("params")
        nullableListOfAnalyticsParamAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}

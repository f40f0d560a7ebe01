/*
 * Converts GetMarkerParams to and from JSON with Moshi, handing each field to a child adapter that
 * is obtained once from the Moshi instance at construction. fromJson matches names against a fixed
 * options table and records which fields appeared in a bit mask. It then calls either the plain
 * constructor or a reflective defaults constructor, which it caches after the first lookup. toJson
 * writes the four fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [GetMarkerParams].
 */
class GetMarkerParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMarkerParams>() {
    /**
     * The order of these names fixes the indexes 0 to 3 that selectName returns in fromJson, so it
     * must match the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "zoneId", "interval", "carClassIds")
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableIntervalAdapter: JsonAdapter<Interval> =
            moshi.adapter<Interval>(Interval::class.java, emptySet(), "interval")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "carClassIds")

    @Volatile
    private var constructorRef: Constructor<GetMarkerParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetMarkerParams)"

    override fun fromJson(reader: JsonReader): GetMarkerParams {
        reader.beginObject()

        var id: String? = null
        var zoneId: String? = null
        var interval: Interval? = null
        var carClassIds: List<String>? = null
        // The mask starts with all bits set, and each known field clears its own bit: id bit 0,
        // zoneId bit 1, interval bit 2, carClassIds bit 3. For example, JSON holding only zoneId
        // and interval ends with -1 and ~2 and ~4 = 0xfffffff9. A repeated name overwrites the
        // earlier value and leaves its bit cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    zoneId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    carClassIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff0 only when all four low bits were cleared, meaning every field
        // appeared in the JSON, even with an explicit null.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetMarkerParams(
                    id = id,
                    zoneId = zoneId,
                    interval = interval,
                    carClassIds = carClassIds
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    GetMarkerParams::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Interval::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The synthetic constructor receives the mask, and any parameter whose bit is still
            // set gets its declared default, null here, instead of the passed value.
            return localConstructor.newInstance(
                    id,
                    zoneId,
                    interval,
                    carClassIds,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMarkerParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("zoneId")
        nullableStringAdapter.toJson(writer, value_.zoneId)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("carClassIds")
        nullableListOfStringAdapter.toJson(writer, value_.carClassIds)
        writer.endObject()
    }
}

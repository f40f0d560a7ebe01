/*
 * Converts EventHandle objects to and from JSON objects with keys "subType" and "mission", using
 * adapters obtained from Moshi at construction. Reading matches keys against an options table,
 * keeps subType required, and clears a mask bit when "mission" appears. That mask picks between
 * the plain constructor and a reflective default-arguments constructor cached in a volatile field.
 * Writing always emits both keys in the same order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

internal class EventHandleJsonAdapter(moshi: Moshi) : JsonAdapter<EventHandle>() {

    /**
     * Index 0 is "subType" and index 1 is "mission", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subType", "mission")

    private val eventHandleSubTypeAdapter: JsonAdapter<EventHandleSubType> = moshi.adapter(EventHandleSubType::class.java, emptySet(), "subType")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "mission")

    /**
     * Volatile so one thread's reflective lookup becomes visible to the others; racing first calls
     * just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventHandle>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EventHandle)"

    override fun fromJson(reader: JsonReader): EventHandle {
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        var subType: EventHandleSubType? = null
        var mission: StringValue? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null subType fails immediately; an absent one fails only after the
                // object ends.
                0 -> subType = eventHandleSubTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType", "subType", reader)
                1 -> {
                    mission = nullableStringValueAdapter.fromJson(reader)
                    // 0xfffffffd is -1 with bit 1 (value 2) cleared, recording that mission
                    // appeared even if its value was null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"subType":"MOVE","mission":null} leaves mask0 at 0xfffffffd and builds
        // directly with a null mission, while {"subType":"MOVE"} keeps mask0 at -1 and goes to the
        // reflective path.
        if (mask0 == 0xfffffffd.toInt()) {
            return EventHandle(
                subType = subType ?: throw Util.missingProperty("subType", "subType", reader),
                mission = mission
            )
        } else {
            // Absent defaulted parameters are filled in by the synthetic default-arguments constructor
            val localConstructor: Constructor<EventHandle> = this.constructorRef
                ?: EventHandle::class.java.getDeclaredConstructor(
                    EventHandleSubType::class.java,
                    StringValue::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 still has bit 1 set, so the constructor substitutes mission's declared
            // default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                subType ?: throw Util.missingProperty("subType", "subType", reader),
                mission,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventHandle?) {
        // Null values are refused; nullSafe wrapping is needed to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subType")
        eventHandleSubTypeAdapter.toJson(writer, value_.subType)
        writer.name("mission")
        nullableStringValueAdapter.toJson(writer, value_.mission)
        writer.endObject()
    }
}

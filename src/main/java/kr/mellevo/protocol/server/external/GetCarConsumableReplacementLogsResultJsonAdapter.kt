/*
 * Converts GetCarConsumableReplacementLogsResult to and from a JSON object with a single "logs"
 * key. fromJson reads the object and uses a bit mask to record whether "logs" appeared. If it did,
 * the primary constructor is called directly; otherwise the synthetic defaults constructor is
 * found by reflection, cached and called. toJson always writes the "logs" key, even when the list
 * is null.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCarConsumableReplacementLogsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCarConsumableReplacementLogsResult>() {

    /**
     * selectName matches "logs" to index 0 against these prepared options; any other name gives
     * -1.
     */
    private val options: Options = Options.of("logs")

    /**
     * The list adapter is typed as nullable, so a JSON null for "logs" becomes a null list instead
     * of an error.
     */
    private val nullableListOfCarConsumableReplacementLogAdapter: JsonAdapter<List<CarConsumableReplacementLog>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CarConsumableReplacementLog::class.java),
        emptySet(),
        "logs"
    )

    /**
     * Volatile makes the cached constructor visible across threads; if two threads race, each may
     * look it up once, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarConsumableReplacementLogsResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GetCarConsumableReplacementLogsResult"})"

    override fun fromJson(reader: JsonReader): GetCarConsumableReplacementLogsResult {
        var result_logs: List<CarConsumableReplacementLog>? = null

        // Bit 0 is cleared once "logs" has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // logs
                    result_logs = nullableListOfCarConsumableReplacementLogAdapter.fromJson(reader)
                    // Worked example: -1 and 0xfffffffe gives 0xfffffffe (-2), the exact value
                    // tested after the loop; repeated "logs" keys clear the same bit and the last
                    // value read wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only if "logs" was read; if it is still -1, the set bit 0 tells the
        // defaults constructor to use the parameter's default value.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST")
            return GetCarConsumableReplacementLogsResult(
                result_logs,
                
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: GetCarConsumableReplacementLogsResult::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter of the synthetic
            // constructor.
            return constructor.newInstance(
                result_logs,
                mask0,
                null
            ) // DefaultConstructorMarker
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarConsumableReplacementLogsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("logs")
        nullableListOfCarConsumableReplacementLogAdapter.toJson(writer, value_.logs)
        writer.endObject()
    }
}

/*
 * Reads and writes GetCheckOutTasksResult as a JSON object whose only known key is "tasks", and
 * hands the list itself to a Moshi adapter for List<CheckOutTask>. fromJson records in a bit mask
 * whether "tasks" appeared. If it did, the primary constructor is called directly. If not, a
 * reflected constructor that takes the mask and a marker lets the class apply its own default for
 * tasks. That constructor is looked up on first need and cached in a volatile field.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter for [GetCheckOutTasksResult].
 */
class GetCheckOutTasksResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCheckOutTasksResult>() {
    /**
     * Index 0 matches "tasks"; selectName returns -1 for any other name.
     */
    private val options = JsonReader.Options.of("tasks")
    private val nullableListOfCheckOutTaskAdapter: JsonAdapter<List<CheckOutTask>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CheckOutTask::class.java),
        emptySet(),
        "tasks",
    )

    /**
     * Volatile, so a constructor cached by one thread is seen by others; a race only repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetCheckOutTasksResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCheckOutTasksResult)"

    override fun fromJson(reader: JsonReader): GetCheckOutTasksResult? {
        reader.beginObject()
        var tasks: List<CheckOutTask>? = null
        // All bits start set; bit 0 is cleared once tasks is read. {"tasks": []} ends with
        // 0xfffffffe, while {} stays -1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tasks = nullableListOfCheckOutTaskAdapter.fromJson(reader)
                    // Clear bit 0: tasks was present
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value keeps the reader aligned on the next name, even for
                    // nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return when {
            // This path is taken whenever the key was present, even if its value was JSON null,
            // which passes null through.
            mask0 == 0xfffffffe.toInt() -> GetCheckOutTasksResult(tasks = tasks)
            else -> {
                // Missing fields fall back to their defaults through the synthetic constructor
                val localConstructor = this.constructorRef
                    ?: GetCheckOutTasksResult::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { this.constructorRef = it }
                // With mask0 = -1, the set bit 0 makes the constructor ignore the passed null and
                // use the declared default for tasks.
                localConstructor.newInstance(
                    tasks,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCheckOutTasksResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tasks")
        // The list adapter writes the value, or null when tasks is null.
        nullableListOfCheckOutTaskAdapter.toJson(writer, value_.tasks)
        writer.endObject()
    }
}

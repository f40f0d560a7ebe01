/*
 * Reads and writes LoadingSpec as a JSON object with Moshi. fromJson reads each known field
 * through its own delegate adapter and records which fields appeared in a bit mask. If all four
 * appeared, it calls the normal constructor. Otherwise it calls the Kotlin defaults constructor,
 * which is looked up once by reflection and cached, so missing fields take their declared
 * defaults. toJson always writes all four fields.
 */
package kr.mellevo.common.view.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.ui.LoadingStyle
import app.ui.Priority

import java.lang.reflect.Constructor

class LoadingSpecJsonAdapter(moshi: Moshi) : JsonAdapter<LoadingSpec>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "identity",
            "priority",
            "message",
            "loadingResource",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "identity")

    private val priorityAdapter: JsonAdapter<Priority> =
        moshi.adapter(Priority::class.java, emptySet(), "priority")

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val loadingResourceAdapter: JsonAdapter<LoadingStyle> =
        moshi.adapter(LoadingStyle::class.java, emptySet(), "loadingResource")

    /**
     * Caches the defaults constructor. It is volatile so other threads see a stored value, and a
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LoadingSpec>? = null

    override fun fromJson(reader: JsonReader): LoadingSpec {
        // identity starts at 0 rather than null, so the identity!! below cannot fail even when the
        // field is absent; the other fields stay null until they are read.
        var identity: Int? = 0
        var priority: Priority? = null
        var message: String? = null
        var loadingResource: LoadingStyle? = null
        // All bits start set, and reading a field clears its bit (identity 1, priority 2, message
        // 4, loadingResource 8); a bit that stays set means the constructor uses that field's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identity = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than replaced by the default.
                    if (identity == null) {
                        throw Util.unexpectedNull("identity", "identity", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    priority = priorityAdapter.fromJson(reader)
                    if (priority == null) {
                        throw Util.unexpectedNull("priority", "priority", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = messageAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    loadingResource = loadingResourceAdapter.fromJson(reader)
                    if (loadingResource == null) {
                        throw Util.unexpectedNull("loadingResource", "loadingResource", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when all four low bits are cleared, meaning every field appeared; the
        // high bits are never touched.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoadingSpec(
                identity = identity!!,
                priority = priority!!,
                message = message!!,
                loadingResource = loadingResource!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: LoadingSpec::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Priority::class.java,
                String::class.java,
                LoadingStyle::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // For example, JSON with only identity and message leaves mask0 at 0xfffffffa. Bits 2
            // and 8 stay set, so the null priority and loadingResource become NORMAL and
            // DIMMED_WHITE. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                identity,
                priority,
                message,
                loadingResource,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoadingSpec?) {
        // A null value is refused; callers that need to write nulls must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        intAdapter.toJson(writer, value_.identity)
        writer.name("priority")
        priorityAdapter.toJson(writer, value_.priority)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("loadingResource")
        loadingResourceAdapter.toJson(writer, value_.loadingResource)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoadingSpec").append(')')
    }
}

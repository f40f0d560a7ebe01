/*
 * Converts ErrorDTO to and from a JSON object with the keys code, message and extra, passing each
 * value to an adapter obtained from Moshi. fromJson accepts the keys in any order and skips
 * unknown ones, while toJson always writes all three keys in a fixed order.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ErrorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDTO>() {
    /**
     * Indexes 0, 1 and 2 in this list pick the branches in fromJson, so reordering these names
     * changes which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "extra")
    private val errorCodeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(ErrorCode::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableMapAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "extra")
    @Volatile
    private var constructorRef: Constructor<ErrorDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDTO)"

    override fun fromJson(reader: JsonReader): ErrorDTO? {
        reader.beginObject()
        var code: ErrorCode? = null
        var message: String? = null
        var extra: Map<String, String?>? = null
        // A cleared bit marks a parameter that was read; set bits take the constructor default
        var mask: Int = -1
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                code = errorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
            1 -> {
                message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
            2 -> {
                extra = nullableMapAdapter.fromJson(reader)
                // Bit 2 stands for extra, the third constructor parameter. An explicit JSON null
                // still clears it, so null is passed instead of the default.
                mask = mask and 0xFFFFFFFB.toInt()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFFB only when extra was read, so the plain constructor gets every
        // value. For example, {"code":…,"message":"m"} leaves the mask at -1 and falls through.
        if (mask == 0xFFFFFFFB.toInt()) {
            return ErrorDTO(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                extra = extra,
            )
        }
        val localConstructor: Constructor<ErrorDTO>? = constructorRef
        // This constructor takes the mask and a marker after the real parameters. It is looked up
        // once and kept in constructorRef; first calls that race each repeat the lookup.
        val constructor: Constructor<ErrorDTO> = localConstructor ?: ErrorDTO::class.java.getDeclaredConstructor(
            ErrorCode::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Code and message have no defaults, so if either is absent this throws as well.
        return constructor.newInstance(code ?: throw Util.missingProperty("code", "code", reader), message ?: throw Util.missingProperty("message", "message", reader), extra, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDTO?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        errorCodeAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("extra")
        // Extra is written even when it is null; whether a JSON null appears follows the writer's
        // null settings.
        nullableMapAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }
}

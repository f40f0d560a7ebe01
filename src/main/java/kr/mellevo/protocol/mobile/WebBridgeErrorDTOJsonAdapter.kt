/*
 * Reads and writes WebBridgeErrorDTO as a JSON object with code, message and extra keys, passing
 * each value to an adapter taken from the given Moshi. fromJson reads fields in any order and
 * skips unknown keys. It then uses the plain constructor if extra was present, or Kotlin's
 * synthetic defaults constructor, cached in constructorRef, if extra was absent. toJson writes all
 * three keys in a fixed order.
 */
package kr.mellevo.protocol.mobile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebBridgeErrorDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebBridgeErrorDTO>() {
    /**
     * The indices match the branches in fromJson: 0 is code, 1 is message, 2 is extra.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "extra")
    private val webBridgeErrorCodeAdapter: JsonAdapter<WebBridgeErrorCode> =
        moshi.adapter(WebBridgeErrorCode::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "extra")

    @Volatile
    private var constructorRef: Constructor<WebBridgeErrorDTO>? = null

    override fun fromJson(reader: JsonReader): WebBridgeErrorDTO {
        var code: WebBridgeErrorCode? = null
        var message: String? = null
        var extra: Map<String, String?>? = null
        reader.beginObject()
        // A bitmask of parameters that still need their default value, with every bit set at the
        // start; bit 2 stands for extra, the third constructor parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code fails here, while a missing code fails later
                // through missingProperty.
                0 ->
                    code = webBridgeErrorCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                1 ->
                    message = stringAdapter.fromJson(reader)
                     ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> {
                    extra = nullableMapOfStringNullableStringAdapter.fromJson(reader)
                    // Clears bit 2: -1 and 0xFFFFFFFB gives 0xFFFFFFFB, which marks extra as
                    // supplied even when its JSON value was null.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // An unrecognised name has index -1, so both the name and its value are
                    // consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when extra was read, so the parsed value goes straight to the
        // constructor.
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            WebBridgeErrorDTO(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                extra = extra
            )
        } else {
            // The synthetic constructor takes the mask and a marker after the real arguments; with
            // bit 2 still set, extra gets its declared default.
            val localConstructor = constructorRef ?:
                WebBridgeErrorDTO::class.java.getDeclaredConstructor(WebBridgeErrorCode::class.java, String::class.java, java.util.Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it}
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                extra,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebBridgeErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        webBridgeErrorCodeAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("extra")
        nullableMapOfStringNullableStringAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebBridgeErrorDTO)"
}

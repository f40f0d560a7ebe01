/*
 * Converts ListSubscriptionOrdersParams to and from a JSON object whose only recognised key is
 * subscriptionId, and passes the value to a nested StringValue adapter. fromJson uses one mask bit
 * to track whether that key appeared. If the key did not appear, it builds the object through a
 * cached reflective default constructor instead of the plain one. toJson always writes the
 * subscriptionId name.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class ListSubscriptionOrdersParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ListSubscriptionOrdersParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "subscriptionId")

    @Volatile
    private var constructorRef: Constructor<ListSubscriptionOrdersParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListSubscriptionOrdersParams)"

    override fun fromJson(reader: JsonReader): ListSubscriptionOrdersParams {
        var subscriptionId: StringValue? = null
        // All bits start set, and reading subscriptionId clears bit 0, so after the loop bit 0
        // alone tells whether the key was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, otherwise the reader would be
                    // left partway through the pair and the next selectName would misread it.
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // subscriptionId
                    subscriptionId = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object containing subscriptionId leaves 0xFFFFFFFE and takes the plain
        // constructor, while {} leaves -1 and falls to the reflective path.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters are present
            ListSubscriptionOrdersParams(
                subscriptionId = subscriptionId,
            )
        } else {
            // The signature is the property type, the Int mask and the default-constructor marker
            // type; a mask with bit 0 set makes it use the declared default for subscriptionId,
            // and the trailing null passed below fills the marker slot.
            val localConstructor = constructorRef ?: ListSubscriptionOrdersParams::class.java.getDeclaredConstructor(
                StringValue::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                subscriptionId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListSubscriptionOrdersParams?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("subscriptionId")
        nullableStringValueAdapter.toJson(writer, value_.subscriptionId)
        writer.endObject()
    }
}

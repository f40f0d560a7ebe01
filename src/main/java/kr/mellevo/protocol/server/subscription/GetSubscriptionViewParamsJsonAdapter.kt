/*
 * Reads and writes GetSubscriptionViewParams as a JSON object with the single key subscriptionId,
 * and hands the value to the StringValue adapter from the given Moshi instance. fromJson notes in
 * a bit mask whether the key appeared. It then either calls the normal constructor or reflects the
 * constructor that applies Kotlin defaults. That reflected constructor is cached across calls.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetSubscriptionViewParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSubscriptionViewParams>() {
    /**
     * selectName gives 0 for subscriptionId and -1 for any other name, which the when in fromJson
     * then skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "subscriptionId")

    /**
     * Threads may race on the first lookup, but each one stores an equal constructor, so a
     * repeated lookup only costs time.
     */
    @Volatile
    private var constructorRef: Constructor<GetSubscriptionViewParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetSubscriptionViewParams)"

    override fun fromJson(reader: JsonReader): GetSubscriptionViewParams {
        var subscriptionId: StringValue? = null
        // Bit 0 set means subscriptionId was not seen: -1 is 0xffffffff, and reading the key
        // clears bit 0 to give 0xfffffffe.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // subscriptionId
                    subscriptionId = this.nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
            }
        }

        reader.endObject()

        // A present key, even one with a JSON null value, takes the direct path. A missing key
        // keeps the mask at -1 and uses the default-argument constructor, so subscriptionId gets
        // its declared default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters were read: No reflection required
            GetSubscriptionViewParams(
                subscriptionId = subscriptionId
            )
        } else {
            // Reflection required: resolve the appropriate constructor
            (this.constructorRef ?: run {
                val localConstructor: Constructor<GetSubscriptionViewParams> =
                    GetSubscriptionViewParams::class.java.getDeclaredConstructor(
                        StringValue::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply { this@GetSubscriptionViewParamsJsonAdapter.constructorRef = this }
                localConstructor
            }).newInstance(
                // subscriptionId
                subscriptionId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriptionViewParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, and a null id is passed to the nullable adapter rather than
        // skipped.
        writer.name("subscriptionId")
        this.nullableStringValueAdapter.toJson(writer, value_.subscriptionId)
        writer.endObject()
    }
}

/*
 * Converts MigrateSubscriptionResult to and from a JSON object with the keys subscription and
 * welcomeMessage, passing each value to an adapter obtained from the Moshi instance at
 * construction. fromJson records in a bit mask which parameters with defaults were present. That
 * mask decides between the plain constructor and a cached reflective constructor that fills in
 * defaults. toJson always writes both keys in a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MigrateSubscriptionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MigrateSubscriptionResult>() {
    /**
     * selectName returns the index of a key in this list, so the order here fixes the case numbers
     * used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscription", "welcomeMessage")

    private val nullableSubscriptionViewAdapter: JsonAdapter<SubscriptionView?> =
            moshi.adapter(SubscriptionView::class.java, emptySet(), "subscription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "welcomeMessage")

    @Volatile
    private var constructorRef: Constructor<MigrateSubscriptionResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MigrateSubscriptionResult)"

    override fun fromJson(reader: JsonReader): MigrateSubscriptionResult {
        // Every bit starts set; bit 0 stands for the subscription parameter, which has a default.
        var mask0 = -1
        var subscription: SubscriptionView? = null
        var welcomeMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Clearing the bit marks this parameter as present, so its default is not used
                    subscription = nullableSubscriptionViewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit JSON null for welcomeMessage is rejected here, while a missing key
                // is rejected only after the loop.
                1 -> welcomeMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("welcomeMessage",
                        "welcomeMessage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 can ever be cleared, so this holds exactly when subscription was read and
        // every argument can be passed directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return MigrateSubscriptionResult(
                    subscription,
                    welcomeMessage ?: throw Util.missingProperty("welcomeMessage", "welcomeMessage", reader)
            )
        } else {
            // Otherwise the mask is still -1, and the constructor that takes the mask and a marker
            // applies the default for each set bit.
            val localConstructor = this.constructorRef ?: MigrateSubscriptionResult::class.java.getDeclaredConstructor(
                    SubscriptionView::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    subscription,
                    welcomeMessage ?: throw Util.missingProperty("welcomeMessage", "welcomeMessage", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MigrateSubscriptionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription")
        nullableSubscriptionViewAdapter.toJson(writer, value_.subscription)
        writer.name("welcomeMessage")
        stringAdapter.toJson(writer, value_.welcomeMessage)
        writer.endObject()
    }
}

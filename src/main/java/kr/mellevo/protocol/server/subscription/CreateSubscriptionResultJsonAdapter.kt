/*
 * Converts CreateSubscriptionResult to and from a JSON object with the keys subscription and
 * welcomeMessage, handing each value to an adapter taken from the supplied Moshi. Reading records
 * in a bit mask whether subscription appeared. It then calls the primary constructor, or, when
 * subscription was absent, a defaults constructor that is found by reflection and cached. Writing
 * emits both keys in that order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CreateSubscriptionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateSubscriptionResult>() {
    /**
     * The key indices match the when branches in fromJson: 0 is subscription and 1 is
     * welcomeMessage.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("subscription", "welcomeMessage")

    private val nullableSubscriptionViewAdapter: JsonAdapter<SubscriptionView?> =
            moshi.adapter(SubscriptionView::class.java, emptySet(), "subscription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "welcomeMessage")

    /**
     * This is looked up on the first use of the defaults path and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<CreateSubscriptionResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateSubscriptionResult)"

    override fun fromJson(reader: JsonReader): CreateSubscriptionResult {
        reader.beginObject()
        var subscription: SubscriptionView? = null
        var welcomeMessage: String? = null
        // Bit 0 stands for subscription. It starts set and is cleared once that key is read, even
        // when its value is a JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscription = nullableSubscriptionViewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A JSON null here fails at once, whereas a missing key is only reported after the
                // object has been closed.
                1 -> welcomeMessage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("welcomeMessage", "welcomeMessage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"welcomeMessage":"hi"} leaves mask0 at -1, so the reflective branch runs and
        // subscription takes its default of null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CreateSubscriptionResult(
                subscription = subscription,
                welcomeMessage = welcomeMessage
                        ?: throw Util.missingProperty("welcomeMessage", "welcomeMessage", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CreateSubscriptionResult> = this.constructorRef ?:
            CreateSubscriptionResult::class.java.getDeclaredConstructor(SubscriptionView::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing mask and null marker tell the synthetic constructor which parameters to
            // replace with their defaults.
            localConstructor.newInstance(
                subscription,
                welcomeMessage ?: throw Util.missingProperty("welcomeMessage", "welcomeMessage",
                        reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateSubscriptionResult?) {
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

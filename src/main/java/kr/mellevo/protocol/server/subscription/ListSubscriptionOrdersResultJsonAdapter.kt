/*
 * Converts ListSubscriptionOrdersResult to and from a JSON object whose only recognised key is
 * "orders", and hands the list itself to a Moshi adapter for a nullable
 * List<SubscriptionOrderView>. While reading, a bit mask records whether "orders" appeared. If it
 * did, the public constructor is called. If not, a reflective constructor that takes the mask is
 * looked up once, cached in constructorRef and reused on later reads.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListSubscriptionOrdersResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListSubscriptionOrdersResult>() {
    /**
     * selectName returns index 0 of these options for "orders" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orders")

    private val nullableListOfSubscriptionOrderViewAdapter: JsonAdapter<List<SubscriptionOrderView>?>
        = moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionOrderView::class.java),
            emptySet(),
            "orders")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; until it is
     * set, each read that lacks "orders" repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ListSubscriptionOrdersResult>? = null

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("ListSubscriptionOrdersResult").append(')') }

    override fun fromJson(reader: JsonReader): ListSubscriptionOrdersResult? = reader.run {
        beginObject()
        var orders: List<SubscriptionOrderView>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    orders = nullableListOfSubscriptionOrderViewAdapter.fromJson(this)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        endObject()
        // Example: {"orders": []} leaves mask0 at 0xfffffffe and takes this branch; {} leaves it
        // at -1 and falls through to the reflective constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            ListSubscriptionOrdersResult(
                orders = orders
            )
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor.
            val localConstructor: Constructor<ListSubscriptionOrdersResult> = this@ListSubscriptionOrdersResultJsonAdapter.constructorRef
                ?: ListSubscriptionOrdersResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this@ListSubscriptionOrdersResultJsonAdapter.constructorRef = it }
            localConstructor.newInstance(
                orders,
                mask0,
                null
            )
        }
    }

    /**
     * The "orders" key is always written; a null list is passed to the nullable list adapter
     * rather than left out.
     */
    override fun toJson(writer: JsonWriter, value_: ListSubscriptionOrdersResult?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orders")
        nullableListOfSubscriptionOrderViewAdapter.toJson(writer, value_.orders)
        writer.endObject()
    }
}

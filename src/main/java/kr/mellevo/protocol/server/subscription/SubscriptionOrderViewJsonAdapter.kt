/*
 * Converts SubscriptionOrderView to and from a JSON object with seven keys, using Moshi adapters
 * that the constructor fetches once for each value type. fromJson reads the keys in any order into
 * nullable locals and skips unknown keys. It rejects JSON null for every key except receiptUrl,
 * and it fails after the loop if any of the other six keys is absent. A bitmask records whether
 * receiptUrl appeared: if it did, the primary constructor is called; if not, a cached reflective
 * constructor lets the class supply receiptUrl's default. toJson writes all seven keys in a fixed
 * order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class SubscriptionOrderViewJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionOrderView>() {
    /**
     * Key order here fixes the index that selectName returns, so each branch index in fromJson
     * must match its position in this list; for example, "amount" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "state", "productName",
            "cardNickname", "transactionAt", "amount", "receiptUrl")

    /**
     * This one String adapter serves id, productName and cardNickname.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val subscriptionOrderStateAdapter: JsonAdapter<SubscriptionOrderState> =
            moshi.adapter(SubscriptionOrderState::class.java, emptySet(), "state")

    /**
     * Looked up by primitive class, so transactionAt is read as a JSON number into a Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "transactionAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "amount")

    /**
     * The only adapter whose result may be null, matching the one property that can be left out.
     */
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "receiptUrl")

    @Volatile
    private var constructorRef: Constructor<SubscriptionOrderView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionOrderView)"

    override fun fromJson(reader: JsonReader): SubscriptionOrderView {
        reader.beginObject()
        var id: String? = null
        var state: SubscriptionOrderState? = null
        var productName: String? = null
        var cardNickname: String? = null
        var transactionAt: Long? = null
        var amount: Int? = null
        var receiptUrl: StringValue? = null
        // The value -1 sets every bit; bit n stands for the property at index n, and a cleared bit
        // means that value was read from JSON. Only bit 6 (receiptUrl) is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and ignored, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null value fails here, separately from the
                    // missing-key check after the loop; a repeated key overwrites the earlier
                    // value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    state = subscriptionOrderStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("state", "state", reader)
                }
                2 -> {
                    productName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("productName", "productName",
                                    reader)
                }
                3 -> {
                    cardNickname = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardNickname", "cardNickname",
                                    reader)
                }
                4 -> {
                    transactionAt = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transactionAt", "transactionAt",
                                    reader)
                }
                5 -> {
                    amount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                6 -> {
                    receiptUrl = nullableStringValueAdapter.fromJson(reader)
                    // 0xFFFFFFBF is -1 with bit 6 (value 64) cleared. The bit is cleared even when
                    // the value is JSON null, so an explicit null is kept rather than replaced by
                    // the default.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // True only when receiptUrl appeared, since no other branch touches the mask; for example,
        // an object ending in "receiptUrl":null gives 0xFFFFFFBF and takes this path with
        // receiptUrl set to null.
        if (mask0 == 0xFFFFFFBF.toInt()) {
            return SubscriptionOrderView(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    state = state ?: throw Util.missingProperty("state", "state", reader),
                    productName = productName ?: throw Util.missingProperty("productName",
                            "productName", reader),
                    cardNickname = cardNickname ?: throw Util.missingProperty("cardNickname",
                            "cardNickname", reader),
                    transactionAt = transactionAt ?: throw Util.missingProperty("transactionAt",
                            "transactionAt", reader),
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    receiptUrl = receiptUrl
            )
        } else {
            // Reached when receiptUrl was absent. The Kotlin synthetic constructor takes the usual
            // parameters plus an Int mask and a marker, and the set bit 6 tells it to use
            // receiptUrl's declared default.
            val localConstructor: Constructor<SubscriptionOrderView> =
                this.constructorRef ?:
                SubscriptionOrderView::class.java.getDeclaredConstructor(String::class.java,
                        SubscriptionOrderState::class.java, String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        StringValue::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required values are still checked here, so a missing id throws before the reflective
        // call; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                productName ?: throw Util.missingProperty("productName", "productName", reader),
                cardNickname ?: throw Util.missingProperty("cardNickname", "cardNickname",
                        reader),
                transactionAt ?: throw Util.missingProperty("transactionAt", "transactionAt",
                        reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                receiptUrl,
                mask0,
                null
        )
        }
    }

    /**
     * Writes every key even when receiptUrl is null, because that value goes to the nullable
     * adapter instead of being rejected.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionOrderView?) {
        if (value == null) {
            // A null object is refused; callers that need to write null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("state")
        subscriptionOrderStateAdapter.toJson(writer, value.state)

        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)

        writer.name("cardNickname")
        stringAdapter.toJson(writer, value.cardNickname)

        writer.name("transactionAt")
        longAdapter.toJson(writer, value.transactionAt)

        writer.name("amount")
        intAdapter.toJson(writer, value.amount)

        writer.name("receiptUrl")
        nullableStringValueAdapter.toJson(writer, value.receiptUrl)

        writer.endObject()
    }
}

/*
 * Reads and writes MigrationOrderView as a JSON object with the keys orders, name, price and
 * information, and each value goes through its own adapter from Moshi. fromJson gathers values
 * into local nullable variables and rejects JSON null for the required name and price. It also
 * keeps a bit mask of which of the two defaulted lists appeared. That mask decides whether the
 * ordinary constructor is enough or the cached reflective constructor must fill in defaults.
 * toJson emits the four keys in declaration order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MigrationOrderViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MigrationOrderView>() {
    /**
     * Positions in this list are the case labels matched in fromJson, so reordering them would
     * send values to the wrong variables.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("orders", "name", "price", "information")

    /**
     * Types.newParameterizedType builds the List<ProductOrder> type so that Moshi resolves an
     * element adapter for ProductOrder.
     */
    private val nullableListOfProductOrderAdapter: JsonAdapter<List<ProductOrder>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductOrder::class.java
            ), emptySet(), "orders")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "information")

    /**
     * Resolved on the first object that lacks orders or information, then reused for later reads.
     */
    @Volatile
    private var constructorRef: Constructor<MigrationOrderView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MigrationOrderView)"

    override fun fromJson(reader: JsonReader): MigrationOrderView {
        // Bit n matches constructor parameter n; only bit 0 (orders) and bit 3 (information) are
        // ever cleared, because name and price have no defaults.
        var mask0 = -1
        var orders: List<ProductOrder>? = null
        var name: String? = null
        // Boxed so that a missing price stays null and can be reported by missingProperty.
        var price: Int? = null
        var information: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Clearing the bit marks this parameter as present, so its default is not used
                    orders = nullableListOfProductOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                3 -> {
                    // Clearing the bit marks this parameter as present, so its default is not used
                    information = nullableListOfStringAdapter.fromJson(reader)
                    // 0xfffffff7 clears bit 3, matching information's place as the fourth
                    // parameter.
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
        // 0xfffffff6 is -1 with bits 0 and 3 cleared, meaning both lists were present; with only
        // orders present the mask is 0xfffffffe, so the else branch runs and information takes its
        // default of null.
        if (mask0 == 0xfffffff6.toInt()) {
            return MigrationOrderView(
                    orders,
                    name ?: throw Util.missingProperty("name", "name", reader),
                    price ?: throw Util.missingProperty("price", "price", reader),
                    information
            )
        } else {
            // The parameter types mirror the declared constructor, followed by one int mask and
            // the marker, so any change to MigrationOrderView's parameters must be matched here.
            val localConstructor = this.constructorRef ?: MigrationOrderView::class.java.getDeclaredConstructor(
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which parameters still need defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                    orders,
                    name ?: throw Util.missingProperty("name", "name", reader),
                    price ?: throw Util.missingProperty("price", "price", reader),
                    information,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is refused, so callers who want JSON null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MigrationOrderView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        nullableListOfProductOrderAdapter.toJson(writer, value_.orders)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("information")
        nullableListOfStringAdapter.toJson(writer, value_.information)
        writer.endObject()
    }
}

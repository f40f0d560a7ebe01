/*
 * Converts MigrationProductView to and from JSON with Moshi, using two list adapters fetched once
 * at construction. Reading records in a bitmask which of the two keys appeared, then builds the
 * object through the plain constructor if both did, or through a reflectively found defaults
 * constructor if not. Writing emits both keys in the same order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MigrationProductViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MigrationProductView>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "information")

    private val nullableListOfMigrationProductAdapter: JsonAdapter<List<MigrationProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MigrationProduct::class.java), emptySet(), "products")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "information")

    @Volatile
    private var constructorRef: Constructor<MigrationProductView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MigrationProductView)"

    override fun fromJson(reader: JsonReader): MigrationProductView {
        var products: List<MigrationProduct>? = null
        var information: List<String>? = null
        // Starts with every bit set; bit 0 stands for products and bit 1 for information, and a
        // set bit means that value was not read and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // products
                    products = nullableListOfMigrationProductAdapter.fromJson(reader)
                    // Clears bit 0, so products counts as present even when its JSON value was
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // information
                    information = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only having both bits cleared gives this value; for example, with just products read,
        // mask0 is 0xfffffffe and the reflective path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return MigrationProductView(products, information)
        } else {
            // The constructor is looked up once and cached; it takes both lists, the mask and a
            // null marker, and uses the declared default for each parameter whose bit is still
            // set.
            val localConstructor = this.constructorRef
                    ?: MigrationProductView::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(products, information, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MigrationProductView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableListOfMigrationProductAdapter.toJson(writer, value_.products)
        writer.name("information")
        nullableListOfStringAdapter.toJson(writer, value_.information)
        writer.endObject()
    }
}

/*
 * Reads and writes DrivingFeeEntry as a JSON object with the keys "from", "to" and "price". The
 * two optional bounds go through a nullable Int32Value adapter, and the price goes through Moshi's
 * Int adapter. fromJson records in a bit mask which optional keys appeared, and it rejects a price
 * that is missing or null. When both bounds are present it calls the constructor directly;
 * otherwise a cached reflective constructor supplies defaults for the absent ones. toJson writes
 * all three keys every time.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value

class DrivingFeeEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrivingFeeEntry>() {

    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "price")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
        moshi.adapter<Int32Value?>(Int32Value::class.java, kotlin.collections.emptySet(), "from")

    /**
     * Non-nullable Int adapter, so price can never be stored as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<DrivingFeeEntry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DrivingFeeEntry)"

    override fun fromJson(reader: JsonReader): DrivingFeeEntry {
        // Bit 0 clears for "from" and bit 1 for "to"; price has no default, so it has no bit. With
        // both bounds read, the mask is -4 (0xfffffffc); with only "from" it is -3, which leaves
        // bit 1 set so "to" takes its default.
        var localMask: Int = -1
        var from: Int32Value? = null
        var to: Int32Value? = null
        var price: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    from = nullableInt32ValueAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffffe.toInt()
                }
                1 -> {
                    to = nullableInt32ValueAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffffd.toInt()
                }
                2 -> {
                    price = intAdapter.fromJson(reader)
                    // A JSON null for price fails here, with an error naming the field, instead of
                    // reaching the missing-property check later.
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (localMask == 0xfffffffc.toInt()) {
            // An absent price throws in both branches, because no constructor can build the entry
            // without it.
            if (price == null) {
                throw Util.missingProperty("price", "price", reader)
            }
            return DrivingFeeEntry(
                from = from,
                to = to,
                price = price!!.toInt()
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic default-arguments constructor.
            val localConstructor: Constructor<DrivingFeeEntry> = this.constructorRef ?: DrivingFeeEntry::class.java.getDeclaredConstructor(Int32Value::class.java, Int32Value::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            if (price == null) {
                throw Util.missingProperty("price", "price", reader)
            }
            // The arguments are the three properties, the mask that tells the constructor which
            // defaults to apply, and null for the marker parameter.
            return localConstructor.newInstance(
                from,
                to,
                price,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrivingFeeEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null bounds are passed to the nullable adapter rather than left out, so all three keys
        // always appear.
        writer.name("from")
        nullableInt32ValueAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableInt32ValueAdapter.toJson(writer, value_.to)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}

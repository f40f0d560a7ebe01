/*
 * Converts `DrivingFeeChargedItemEntry` to and from a JSON object with the keys `distance`,
 * `drivingFeePerKm` and `totalPrice`. `fromJson` scans the names through a precomputed options
 * table, stores each value in a nullable local, and builds the entry only after the object closes.
 * It throws if a key is missing or null. `toJson` writes all three keys in a fixed order, and one
 * shared `Int` adapter handles every field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DrivingFeeChargedItemEntryJsonAdapter(moshi: Moshi) :
        JsonAdapter<DrivingFeeChargedItemEntry>() {
    /**
     * `selectName` returns the position in this list: 0 for `distance`, 1 for `drivingFeePerKm`, 2
     * for `totalPrice`, and -1 otherwise. Reordering it means changing the `when` branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance",
            "drivingFeePerKm", "totalPrice")

    /**
     * The adapter is looked up once at construction and reused for all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "distance")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DrivingFeeChargedItemEntry").append(')') }

    public override fun fromJson(reader: JsonReader): DrivingFeeChargedItemEntry {
        // Null means "not seen yet"; a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        var distance: Int? = null
        var drivingFeePerKm: Int? = null
        var totalPrice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once instead of leaving the field unset.
                0 -> distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
                        "distance", reader)
                1 -> drivingFeePerKm = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "drivingFeePerKm", "drivingFeePerKm", reader)
                2 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
                        "totalPrice", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the whole value of an unknown key, including nested objects or arrays,
                    // so extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: `{"distance":10,"drivingFeePerKm":100}` reaches here with `totalPrice` still
        // null, so `missingProperty` is thrown naming `totalPrice`.
        return DrivingFeeChargedItemEntry(
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                drivingFeePerKm = drivingFeePerKm ?:
                        throw Util.missingProperty("drivingFeePerKm", "drivingFeePerKm", reader),
                totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DrivingFeeChargedItemEntry?) {
        // This adapter never writes a JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("drivingFeePerKm")
        intAdapter.toJson(writer, value_.drivingFeePerKm)
        writer.name("totalPrice")
        intAdapter.toJson(writer, value_.totalPrice)
        writer.endObject()
    }
}

/*
 * Converts LocationActionLogParams to and from a JSON object with Moshi, handing each property to
 * an adapter resolved once from the Moshi instance. Reading collects the three properties into
 * locals and records in a bit mask which defaulted properties were seen. The mask then selects
 * either the primary constructor or a cached defaults constructor looked up by reflection.
 */
package kr.mellevo.protocol.server.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.Location

class LocationActionLogParamsJsonAdapter(moshi: Moshi) : JsonAdapter<LocationActionLogParams>() {
    /**
     * The position of each name is the index selectName returns, so the when branches 0, 1 and 2
     * rely on this order.
     */
    private val options = JsonReader.Options.of(
        "location",
        "viewAction",
        "isFullAccuracyLocation"
    )

    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")
    private val viewActionAdapter: JsonAdapter<ViewAction> =
        moshi.adapter(ViewAction::class.java, emptySet(), "viewAction")
    private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
        moshi.adapter(BoolValue::class.java, emptySet(), "isFullAccuracyLocation")

    /**
     * Looked up on the first read that lacks a defaulted property. Concurrent first reads may each
     * do the lookup, which only repeats the same result.
     */
    @Volatile
    private var constructorRef: Constructor<LocationActionLogParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LocationActionLogParams)"

    override fun fromJson(reader: JsonReader): LocationActionLogParams {
        var location: Location? = null
        var viewAction: ViewAction? = null
        var isFullAccuracyLocation: BoolValue? = null
        // Each set bit marks a parameter whose default should apply. Bits 0 and 2 are cleared when
        // location or isFullAccuracyLocation appears, even as a JSON null. Bit 1, for the required
        // viewAction, stays set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // An explicit JSON null fails here. A missing key fails later, with
                    // missingProperty.
                    viewAction = viewActionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viewAction", "viewAction", reader)
                }
                2 -> {
                    isFullAccuracyLocation = nullableBoolValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFA is -1 with bits 0 and 2 cleared, which happens only when both optional keys
        // were read, so no default is needed.
        if (mask0 == 0xFFFFFFFA.toInt()) {
            return LocationActionLogParams(
                location = location,
                viewAction = viewAction ?: throw Util.missingProperty("viewAction", "viewAction", reader),
                isFullAccuracyLocation = isFullAccuracyLocation
            )
        } else {
            // Example: input holding only viewAction leaves mask0 at -1, so the constructor gets
            // null for both optional values plus the mask and applies both defaults itself.
            val localConstructorRef = this.constructorRef
                ?: LocationActionLogParams::class.java.getDeclaredConstructor(
                    Location::class.java, ViewAction::class.java, BoolValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                location,
                viewAction ?: throw Util.missingProperty("viewAction", "viewAction", reader),
                isFullAccuracyLocation,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocationActionLogParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written in this order, and null properties are passed to
        // their nullable adapters.
        writer.beginObject()
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("viewAction")
        viewActionAdapter.toJson(writer, value_.viewAction)
        writer.name("isFullAccuracyLocation")
        nullableBoolValueAdapter.toJson(writer, value_.isFullAccuracyLocation)
        writer.endObject()
    }
}

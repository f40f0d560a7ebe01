/*
 * Reads and writes AddressedRentalLocation as a JSON object with Moshi. fromJson matches each name
 * against a fixed options table and hands each value to a per-field adapter taken from Moshi at
 * construction. A bit mask records which defaulted fields appeared, and that mask picks either the
 * plain constructor or a reflectively found defaults constructor, which is then cached. toJson
 * writes all four fields in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.AddressType
import kr.mellevo.protocol.AddressedLocation

internal class AddressedRentalLocationJsonAdapter(moshi: Moshi): JsonAdapter<AddressedRentalLocation>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * index of the matched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "zone",
        "deliveryLocation",
        "addressType",
        "memo")

    private val nullableZoneCompactAdapter: JsonAdapter<ZoneCompact?> = moshi.adapter(ZoneCompact::class.java, emptySet(), "zone")

    private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> = moshi.adapter(AddressedLocation::class.java, emptySet(), "deliveryLocation")

    private val addressTypeAdapter: JsonAdapter<AddressType> = moshi.adapter(AddressType::class.java, emptySet(), "addressType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "memo")

    /**
     * Volatile so that a constructor found on one thread is seen by other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddressedRentalLocation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AddressedRentalLocation)"

    override fun fromJson(reader: JsonReader): AddressedRentalLocation? {
        var localZone: ZoneCompact? = null
        var localDeliveryLocation: AddressedLocation? = null
        var localAddressType: AddressType? = null
        var localMemo: String? = null
        // Starts with every bit set. Bit 0 stands for zone and bit 1 for deliveryLocation, and
        // each is cleared once its name is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localZone = nullableZoneCompactAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the value that was read is
                    // kept instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    localDeliveryLocation = nullableAddressedLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // A JSON null here fails at once, while an absent name is only caught after the
                // loop.
                2 -> localAddressType = addressTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressType", "addressType", reader)
                3 -> localMemo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memo", "memo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If both zone and deliveryLocation were read, bits 0 and 1 are cleared, so -1 becomes
        // 0xfffffffc and the direct constructor runs. If zone was absent, the mask stays
        // 0xfffffffd and the defaults constructor fills in zone.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AddressedRentalLocation(
                localZone,
                localDeliveryLocation,
                localAddressType ?: throw Util.missingProperty("addressType", "addressType", reader),
                localMemo ?: throw Util.missingProperty("memo", "memo", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AddressedRentalLocation> = this.constructorRef ?:
                AddressedRentalLocation::class.java.getDeclaredConstructor(ZoneCompact::class.java, AddressedLocation::class.java, AddressType::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask is passed as the extra int, so the constructor applies defaults only for
            // bits that are still set.
            localConstructor.newInstance(localZone,
                localDeliveryLocation,
                localAddressType ?: throw Util.missingProperty("addressType", "addressType", reader),
                localMemo ?: throw Util.missingProperty("memo", "memo", reader),
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressedRentalLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, and the nullable ones are handed to their adapters even when
        // they are null.
        writer.beginObject()
        writer.name("zone")
        nullableZoneCompactAdapter.toJson(writer, value_.zone)
        writer.name("deliveryLocation")
        nullableAddressedLocationAdapter.toJson(writer, value_.deliveryLocation)
        writer.name("addressType")
        addressTypeAdapter.toJson(writer, value_.addressType)
        writer.name("memo")
        stringAdapter.toJson(writer, value_.memo)
        writer.endObject()
    }
}

/*
 * Converts Zone objects to and from JSON objects with Moshi, handing each field to a per-type
 * adapter built once from the given Moshi instance. fromJson matches keys through options by index
 * and records in a bitmask which of the nullable fields appeared. If all of them appeared, it
 * calls Zone's constructor directly. Otherwise it reflects Kotlin's default-arguments constructor,
 * cached in constructorRef, so absent fields take Zone's defaults. Missing or null required fields
 * raise Moshi's JsonDataException through Util.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import kr.mellevo.protocol.AddressedLocation
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.ServiceType
import java.lang.reflect.Constructor

@Suppress("unused")
class ZoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Zone>() {
    /**
     * The order of names here fixes the indices that selectName returns and that fromJson's when
     * branches match, so reordering or inserting a name shifts every branch.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "location",
        "attribute",
        "serviceTypes",
        "alias",
        "aliases",
        "addressedLocation",
        "availableCarCount",
        "totalCarCount"
    )

    /**
     * Shared by id, name and alias; fromJson turns a JSON null from it into an error.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableLocationAdapter = moshi.adapter<Location?>(
        Location::class.java,
        emptySet(),
        "location"
    )

    private val nullableZoneAttributeAdapter = moshi.adapter<ZoneAttribute?>(
        ZoneAttribute::class.java,
        emptySet(),
        "attribute"
    )

    private val nullableListOfServiceTypeAdapter = moshi.adapter<List<ServiceType>?>(
        Types.newParameterizedType(
            List::class.java,
            ServiceType::class.java
        ),
        emptySet(),
        "serviceTypes"
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "aliases"
    )

    private val nullableAddressedLocationAdapter = moshi.adapter<AddressedLocation?>(
        AddressedLocation::class.java,
        emptySet(),
        "addressedLocation"
    )

    /**
     * Shared by both car counts, read as Int? so that a JSON null is caught and reported instead
     * of being unboxed.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "availableCarCount"
    )

    @Volatile
    private var constructorRef: Constructor<Zone>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Zone)"

    override fun fromJson(reader: JsonReader): Zone {
        reader.beginObject()
        // Each bit cleared marks a defaulted property that was present in the JSON.
        var mask0 = -1

        // Locals start null so that an absent key can be told apart from a read value; required
        // ones are checked after the loop.
        var id: String? = null
        var name: String? = null
        var location: Location? = null
        var attribute: ZoneAttribute? = null
        var serviceTypes: List<ServiceType>? = null
        var alias: String? = null
        var aliases: List<String>? = null
        var addressedLocation: AddressedLocation? = null
        var availableCarCount: Int? = null
        var totalCarCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here with unexpectedNull, while an
                // absent key fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    // Clears bit 2, which is location's position among the constructor parameters;
                    // the bit is cleared even when the value read is null, so an explicit null
                    // overrides Zone's default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    attribute = nullableZoneAttributeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    serviceTypes = nullableListOfServiceTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "alias", reader)
                6 -> {
                    aliases = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    addressedLocation = nullableAddressedLocationAdapter.fromJson(reader)
                    // Clears bit 7 for addressedLocation; bits 0, 1, 5, 8 and 9 belong to required
                    // fields and stay set.
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> availableCarCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableCarCount", "availableCarCount", reader)
                9 -> totalCarCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCarCount", "totalCarCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present: use the primary constructor.
        if (mask0 == 0xFFFFFF23.toInt()) {
            // 0xFFFFFF23 is the mask with bits 2, 3, 4, 6 and 7 all cleared; JSON holding every
            // key except aliases leaves bit 6 set, fails this test and goes through the reflective
            // constructor below.
            return Zone(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                location = location,
                attribute = attribute,
                serviceTypes = serviceTypes,
                alias = alias ?: throw Util.missingProperty("alias", "alias", reader),
                aliases = aliases,
                addressedLocation = addressedLocation,
                availableCarCount = availableCarCount ?: throw Util.missingProperty("availableCarCount", "availableCarCount", reader),
                totalCarCount = totalCarCount ?: throw Util.missingProperty("totalCarCount", "totalCarCount", reader)
            )
        }

        // The parameter list is the ten property types followed by an int mask and the marker
        // type; it must match Zone's constructor exactly or getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructor = constructorRef ?: Zone::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Location::class.java,
            ZoneAttribute::class.java,
            List::class.java,
            String::class.java,
            List::class.java,
            AddressedLocation::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Required fields are checked again here; mask0 tells the constructor which nullable
        // parameters to replace with defaults, and the trailing null fills the marker slot.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            location,
            attribute,
            serviceTypes,
            alias ?: throw Util.missingProperty("alias", "alias", reader),
            aliases,
            addressedLocation,
            availableCarCount ?: throw Util.missingProperty("availableCarCount", "availableCarCount", reader),
            totalCarCount ?: throw Util.missingProperty("totalCarCount", "totalCarCount", reader),
            mask0,
            null
        )
    }

    /**
     * Writes all ten keys in property order; whether null-valued fields are emitted follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Zone?) {
        // Rejects a null Zone instead of writing JSON null; wrap the adapter with nullSafe() where
        // Zones may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("attribute")
        nullableZoneAttributeAdapter.toJson(writer, value_.attribute)
        writer.name("serviceTypes")
        nullableListOfServiceTypeAdapter.toJson(writer, value_.serviceTypes)
        writer.name("alias")
        stringAdapter.toJson(writer, value_.alias)
        writer.name("aliases")
        nullableListOfStringAdapter.toJson(writer, value_.aliases)
        writer.name("addressedLocation")
        nullableAddressedLocationAdapter.toJson(writer, value_.addressedLocation)
        writer.name("availableCarCount")
        intAdapter.toJson(writer, value_.availableCarCount)
        writer.name("totalCarCount")
        intAdapter.toJson(writer, value_.totalCarCount)
        writer.endObject()
    }
}

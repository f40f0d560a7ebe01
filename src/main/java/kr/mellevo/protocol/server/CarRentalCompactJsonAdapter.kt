/*
 * Converts CarRentalCompact objects to and from JSON objects with Moshi, handing each of the
 * twelve properties to a per-type adapter taken once from the supplied Moshi instance. Reading
 * walks the object's keys, matches each one to a position in the options table, and records in a
 * bitmask which optional properties were present. Required properties (id, state, createdAt, way)
 * throw on an explicit null or when absent. If every optional property was seen, the primary
 * constructor is called; otherwise a reflective constructor lets Kotlin supply defaults for the
 * absent ones. Writing emits all twelve keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Interval

class CarRentalCompactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarRentalCompact>() {

    /**
     * Caches the reflective defaults constructor, which is looked up on the first read that omits
     * an optional key; volatile makes the stored value visible across threads, and a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CarRentalCompact>? = null

    /**
     * The order of these keys fixes the indices that selectName returns in fromJson, so reordering
     * a name means renumbering its when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "state",
        "interval",
        "createdAt",
        "way",
        "additionalDriver",
        "startPoint",
        "endPoint",
        "car",
        "drivingDistance",
        "drivingFee",
        "metadata",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val carRentalStateAdapter: JsonAdapter<CarRentalState> = moshi.adapter(
        CarRentalState::class.java,
        emptySet(),
        "state",
    )

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(
        Interval::class.java,
        emptySet(),
        "interval",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType ?: Long::class.java,
        emptySet(),
        "createdAt",
    )

    private val wayAdapter: JsonAdapter<Way> = moshi.adapter(
        Way::class.java,
        emptySet(),
        "way",
    )

    private val nullableAdditionalDriverAdapter: JsonAdapter<AdditionalDriver?> = moshi.adapter(
        AdditionalDriver::class.java,
        emptySet(),
        "additionalDriver",
    )

    /**
     * One adapter serves both startPoint and endPoint because both have the same type.
     */
    private val nullableAddressedRentalLocationAdapter: JsonAdapter<AddressedRentalLocation?> =
        moshi.adapter(
            AddressedRentalLocation::class.java,
            emptySet(),
            "startPoint",
        )

    private val nullableCarAdapter: JsonAdapter<Car?> = moshi.adapter(
        Car::class.java,
        emptySet(),
        "car",
    )

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(
        Int32Value::class.java,
        emptySet(),
        "drivingDistance",
    )

    private val nullableDrivingFeeAdapter: JsonAdapter<DrivingFee?> = moshi.adapter(
        DrivingFee::class.java,
        emptySet(),
        "drivingFee",
    )

    private val nullableCarRentalMetadataAdapter: JsonAdapter<CarRentalMetadata?> = moshi.adapter(
        CarRentalMetadata::class.java,
        emptySet(),
        "metadata",
    )

    override fun toString(): String = "GeneratedJsonAdapter(CarRentalCompact)"

    override fun fromJson(reader: JsonReader): CarRentalCompact {
        // All bits start set. Each optional property that is found clears the bit at its
        // constructor-parameter position, so a bit still set later tells the defaults constructor
        // to use that parameter's default.
        var mask0 = -1
        var id: String? = null
        var state: CarRentalState? = null
        var interval: Interval? = null
        var createdAt: Long? = null
        var way: Way? = null
        var additionalDriver: AdditionalDriver? = null
        var startPoint: AddressedRentalLocation? = null
        var endPoint: AddressedRentalLocation? = null
        var car: Car? = null
        var drivingDistance: Int32Value? = null
        var drivingFee: DrivingFee? = null
        var metadata: CarRentalMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so extra keys in the input are
            // tolerated rather than rejected.
            when (reader.selectName(options)) {
                // A key present with JSON null fails here via unexpectedNull, while a key that is
                // absent is caught after the loop by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> state = carRentalStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state",
                    "state",
                    reader,
                )

                // An explicit null still clears the bit, so "interval": null produces null rather
                // than the declared default.
                2 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // 0xFFFFFFFB has only bit 2 clear, which matches interval's third constructor
                    // slot; the other optional branches clear bits 5 through 11 in the same way.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "createdAt",
                    reader,
                )

                4 -> way = wayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "way",
                    "way",
                    reader,
                )

                5 -> {
                    additionalDriver = nullableAdditionalDriverAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    startPoint = nullableAddressedRentalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    endPoint = nullableAddressedRentalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    car = nullableCarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    drivingDistance = nullableInt32ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    drivingFee = nullableDrivingFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    metadata = nullableCarRentalMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop exits only when hasNext is false, so the reader is at the closing brace that
        // endObject expects.
        reader.endObject()
        // 0xFFFFF01B is all ones except bits 2 and 5 through 11, the eight optional properties, so
        // equality means each of them appeared. For example, a body lacking only "car" leaves bit
        // 8 set, gives 0xFFFFF11B, and takes the reflective path.
        if (mask0 == 0xFFFFF01B.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarRentalCompact(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                interval = interval,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                way = way ?: throw Util.missingProperty("way", "way", reader),
                additionalDriver = additionalDriver,
                startPoint = startPoint,
                endPoint = endPoint,
                car = car,
                drivingDistance = drivingDistance,
                drivingFee = drivingFee,
                metadata = metadata,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarRentalCompact> =
                this.constructorRef ?: CarRentalCompact::class.java.getDeclaredConstructor(
                    String::class.java,
                    CarRentalState::class.java,
                    Interval::class.java,
                    Long::class.java,
                    Way::class.java,
                    AdditionalDriver::class.java,
                    AddressedRentalLocation::class.java,
                    AddressedRentalLocation::class.java,
                    Car::class.java,
                    Int32Value::class.java,
                    DrivingFee::class.java,
                    CarRentalMetadata::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and null for the marker
            // parameter. The required properties are checked first, so an absent one throws
            // missingProperty before the constructor is reached.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                interval,
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                way ?: throw Util.missingProperty("way", "way", reader),
                additionalDriver,
                startPoint,
                endPoint,
                car,
                drivingDistance,
                drivingFee,
                metadata,
                mask0,
                null,
            )
        }
    }

    /**
     * Only non-null values are accepted; a caller that needs null support wraps the adapter with
     * nullSafe. Keys are written in the options order. Nullable properties go through adapters
     * that accept null, and whether a key with a null value appears in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CarRentalCompact?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("state")
        carRentalStateAdapter.toJson(writer, value.state)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value.interval)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("way")
        wayAdapter.toJson(writer, value.way)
        writer.name("additionalDriver")
        nullableAdditionalDriverAdapter.toJson(writer, value.additionalDriver)
        writer.name("startPoint")
        nullableAddressedRentalLocationAdapter.toJson(writer, value.startPoint)
        writer.name("endPoint")
        nullableAddressedRentalLocationAdapter.toJson(writer, value.endPoint)
        writer.name("car")
        nullableCarAdapter.toJson(writer, value.car)
        writer.name("drivingDistance")
        nullableInt32ValueAdapter.toJson(writer, value.drivingDistance)
        writer.name("drivingFee")
        nullableDrivingFeeAdapter.toJson(writer, value.drivingFee)
        writer.name("metadata")
        nullableCarRentalMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}

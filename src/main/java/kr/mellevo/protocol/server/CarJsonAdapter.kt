/*
 * Reads and writes Car objects as JSON objects with eight named fields through Moshi. Each field
 * value goes to a per-type adapter built once from the supplied Moshi instance. fromJson gathers
 * values into locals and records in a bit mask which of carClass and powerSourceLevel appeared. It
 * then builds the Car either with its plain constructor or through a reflective defaults
 * constructor that is looked up once and cached. toJson writes every field in a fixed order and
 * rejects a null Car.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.DoubleValue

class CarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car>() {
    /**
     * The name order fixes the indexes that selectName returns. The when branches in fromJson and
     * the mask bits it clears (2 for carClass, 4 for powerSourceLevel) depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "carClass", "carNumber", "powerSourceLevel", "zoneId", "powerSource", "delegateId")

    /**
     * One String adapter is shared by id, name, carNumber and zoneId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableCarClassDetailAdapter: JsonAdapter<CarClassDetail?> =
        moshi.adapter(CarClassDetail::class.java, emptySet(), "carClass")

    private val nullableDoubleValueAdapter: JsonAdapter<DoubleValue?> =
        moshi.adapter(DoubleValue::class.java, emptySet(), "powerSourceLevel")

    private val powerSourceAdapter: JsonAdapter<PowerSource> = moshi.adapter(PowerSource::class.java,
        emptySet(), "powerSource")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "delegateId")

    @Volatile
    private var constructorRef: Constructor<Car>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Car").append(')') }

    override fun fromJson(reader: JsonReader): Car {
        // Bits still set mark constructor parameters that keep their default values
        var mask0 = -1
        // Locals start null, so after the loop a null required field means its key never appeared.
        // A repeated key overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var carClass: CarClassDetail? = null
        var carNumber: String? = null
        var powerSourceLevel: DoubleValue? = null
        var zoneId: String? = null
        var powerSource: PowerSource? = null
        var delegateId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null here through unexpectedNull. This
                // is separate from the missing-key check after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> {
                    carClass = nullableCarClassDetailAdapter.fromJson(reader)
                    // Clearing bit 2 records that carClass was present, even with a null value, so
                    // null is passed instead of the constructor default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> carNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carNumber",
                        "carNumber", reader)
                4 -> {
                    powerSourceLevel = nullableDoubleValueAdapter.fromJson(reader)
                    // Bit 4 does the same for powerSourceLevel.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId",
                        "zoneId", reader)
                6 -> powerSource = powerSourceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("powerSource", "powerSource", reader)
                7 -> delegateId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("delegateId", "delegateId", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffeb is -1 with bits 2 and 4 cleared, meaning both defaulted fields were read.
        // Example: JSON with carClass but no powerSourceLevel leaves mask0 at 0xfffffffb. That
        // fails this test and takes the defaults path with bit 4 still set.
        if (mask0 == 0xffffffeb.toInt()) {
            return Car(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                carClass = carClass,
                carNumber = carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
                powerSourceLevel = powerSourceLevel,
                zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
                powerSource = powerSource ?: throw Util.missingProperty("powerSource", "powerSource", reader),
                delegateId = delegateId ?: throw Util.missingProperty("delegateId", "delegateId", reader)
            )
        } else {
            // Some defaults are used, so go through the synthetic defaults constructor
            val localConstructor: Constructor<Car> = this.constructorRef ?: Car::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, CarClassDetail::class.java, String::class.java,
                DoubleValue::class.java, String::class.java, PowerSource::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then a null marker.
            // Missing required keys throw missingProperty before the call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                carClass,
                carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
                powerSourceLevel,
                zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
                powerSource ?: throw Util.missingProperty("powerSource", "powerSource", reader),
                delegateId ?: throw Util.missingProperty("delegateId", "delegateId", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in options order, including null carClass and
        // powerSourceLevel through their nullable adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("carClass")
        nullableCarClassDetailAdapter.toJson(writer, value_.carClass)
        writer.name("carNumber")
        stringAdapter.toJson(writer, value_.carNumber)
        writer.name("powerSourceLevel")
        nullableDoubleValueAdapter.toJson(writer, value_.powerSourceLevel)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value_.zoneId)
        writer.name("powerSource")
        powerSourceAdapter.toJson(writer, value_.powerSource)
        writer.name("delegateId")
        intAdapter.toJson(writer, value_.delegateId)
        writer.endObject()
    }
}

/*
 * Converts CarClass to and from a JSON object with Moshi, handing each property to a delegate
 * adapter obtained from the Moshi instance. fromJson collects the eleven keys into local variables
 * and rejects JSON null for the six required ones. It also records in mask0 which of the five
 * defaulted properties appeared. After the object closes, it checks that the required keys
 * arrived. It then uses the plain constructor when every defaulted key was seen, and otherwise a
 * cached synthetic constructor that applies the defaults. toJson writes all eleven keys in
 * declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CarClassJsonAdapter(moshi: Moshi) : JsonAdapter<CarClass>() {
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CarClass").append(')') }

    /**
     * Positions 0 to 10 here are the indices matched in fromJson's when branches and also the
     * constructor parameter positions behind mask bits 6 to 10, so the names cannot be reordered
     * on their own.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name",
            "imageUrl", "rentalOption", "lowestPrice", "available", "timeline", "attribute", "error",
            "bestCarRentalFee", "drivingFee")

    /**
     * Shared by the three string properties id, name and imageUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val carRentalOptionAdapter: JsonAdapter<CarRentalOption> =
            moshi.adapter(CarRentalOption::class.java, emptySet(), "rentalOption")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lowestPrice")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "available")

    private val nullableTimelineAdapter: JsonAdapter<Timeline?> =
            moshi.adapter(Timeline::class.java, emptySet(), "timeline")

    /**
     * Built for the parameterized type List<CarClassAttribute>, so each element is read and
     * written through the CarClassAttribute adapter.
     */
    private val nullableListOfCarClassAttributeAdapter: JsonAdapter<List<CarClassAttribute>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CarClassAttribute::class.java), emptySet(), "attribute")

    private val nullableCarClassErrorAdapter: JsonAdapter<CarClassError?> =
            moshi.adapter(CarClassError::class.java, emptySet(), "error")

    private val nullableCarRentalFeeAdapter: JsonAdapter<CarRentalFee?> =
            moshi.adapter(CarRentalFee::class.java, emptySet(), "bestCarRentalFee")

    private val nullableDrivingFeeAdapter: JsonAdapter<DrivingFee?> =
            moshi.adapter(DrivingFee::class.java, emptySet(), "drivingFee")

    @Volatile
    private var constructorRef: Constructor<CarClass>? = null

    public override fun fromJson(reader: JsonReader): CarClass {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var rentalOption: CarRentalOption? = null
        var lowestPrice: Int? = null
        var available: Boolean? = null
        var timeline: Timeline? = null
        var attribute: List<CarClassAttribute>? = null
        var error: CarClassError? = null
        var bestCarRentalFee: CarRentalFee? = null
        var drivingFee: DrivingFee? = null
        // Each cleared bit marks a parameter with a default value that was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each required property throws unexpectedNull when its value is JSON null; a key
                // that never appears is only caught after the loop by missingProperty.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                2 -> imageUrl = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "imageUrl", reader)
                3 -> rentalOption = this.carRentalOptionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rentalOption", "rentalOption", reader)
                4 -> lowestPrice = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lowestPrice", "lowestPrice", reader)
                5 -> available = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("available", "available", reader)
                6 -> {
                    timeline = this.nullableTimelineAdapter.fromJson(reader)
                    // Bit 6 is timeline's parameter position, and cases 7 to 10 clear bits 7 to 10
                    // for attribute, error, bestCarRentalFee and drivingFee. A present key clears
                    // its bit even when its value is null, so an explicit null overrides the
                    // default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    attribute = this.nullableListOfCarClassAttributeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    error = this.nullableCarClassErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    bestCarRentalFee = this.nullableCarRentalFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    drivingFee = this.nullableDrivingFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff83f is -1 with bits 6 to 10 cleared, meaning all five defaulted keys were
        // present. Example: with only timeline and error present, mask0 is 0xfffffebf. Bits 7, 9
        // and 10 stay set, and the synthetic constructor gives attribute, bestCarRentalFee and
        // drivingFee their defaults.
        if (mask0 == 0xfffff83f.toInt()) {
            return CarClass(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                rentalOption = rentalOption ?: throw Util.missingProperty("rentalOption",
                        "rentalOption", reader),
                lowestPrice = lowestPrice ?: throw Util.missingProperty("lowestPrice", "lowestPrice",
                        reader),
                available = available ?: throw Util.missingProperty("available", "available", reader),
                timeline = timeline,
                attribute = attribute,
                error = error,
                bestCarRentalFee = bestCarRentalFee,
                drivingFee = drivingFee
            )
        } else {
            // Missing values take their defaults through the synthetic constructor
            val localConstructor: Constructor<CarClass> = this.constructorRef
                    ?: CarClass::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, CarRentalOption::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Timeline::class.java, List::class.java, CarClassError::class.java,
                    CarRentalFee::class.java, DrivingFee::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Argument order must match the getDeclaredConstructor signature: the eleven
            // properties, then the mask whose set bits select defaults, then the always-null
            // marker that identifies the synthetic constructor.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                rentalOption ?: throw Util.missingProperty("rentalOption", "rentalOption", reader),
                lowestPrice ?: throw Util.missingProperty("lowestPrice", "lowestPrice", reader),
                available ?: throw Util.missingProperty("available", "available", reader),
                timeline,
                attribute,
                error,
                bestCarRentalFee,
                drivingFee,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CarClass?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, the nullable ones included, in the same order as the options list;
        // serialization never consults the mask or the defaults.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("rentalOption")
        this.carRentalOptionAdapter.toJson(writer, value_.rentalOption)
        writer.name("lowestPrice")
        this.intAdapter.toJson(writer, value_.lowestPrice)
        writer.name("available")
        this.booleanAdapter.toJson(writer, value_.available)
        writer.name("timeline")
        this.nullableTimelineAdapter.toJson(writer, value_.timeline)
        writer.name("attribute")
        this.nullableListOfCarClassAttributeAdapter.toJson(writer, value_.attribute)
        writer.name("error")
        this.nullableCarClassErrorAdapter.toJson(writer, value_.error)
        writer.name("bestCarRentalFee")
        this.nullableCarRentalFeeAdapter.toJson(writer, value_.bestCarRentalFee)
        writer.name("drivingFee")
        this.nullableDrivingFeeAdapter.toJson(writer, value_.drivingFee)
        writer.endObject()
    }
}

/*
 * Converts CarClassView objects to and from JSON objects using Moshi. The constructor looks up one
 * delegate adapter per value type up front. fromJson reads keys in any order into locals and
 * records in a bitmask which of the four defaultable properties appeared. It then calls either the
 * primary constructor or Kotlin's synthetic defaults constructor, so that absent properties take
 * their declared defaults. toJson writes all fifteen properties in a fixed order, and the only
 * mutable state is the cached reflective constructor.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * moshi is used only while building the delegate adapters below and is not kept as a field.
 */
class CarClassViewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarClassView>() {
    /**
     * selectName returns a name's index in this list, so this order must match the numbered
     * branches in fromJson; reordering would send values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "imageUrl", "detailImageUrls", "seats", "drivingFeePerKm", "drivingFee",
        "safetyOptions", "additionalOptions", "blogUrl", "brand", "grade", "fuel", "gearType",
        "isBlockSecondLicense"
    )

    /**
     * One String adapter is shared by all eight string properties; the trailing name only
     * identifies a property in Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Builds the parameterized List<String> type so each element is decoded by Moshi's String
     * handling rather than as a raw list.
     */
    private val detailImageUrlsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "detailImageUrls")

    /**
     * Shared by seats and drivingFeePerKm and requested for the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "seats")

    private val drivingFeeAdapter: JsonAdapter<DrivingFee?> = moshi.adapter(DrivingFee::class.java,
        emptySet(), "drivingFee")

    private val safetyOptionsAdapter: JsonAdapter<List<CarClassSafetyOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CarClassSafetyOption::class.java), emptySet(), "safetyOptions")

    private val additionalOptionsAdapter: JsonAdapter<List<CarClassAdditionalOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CarClassAdditionalOption::class.java), emptySet(), "additionalOptions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isBlockSecondLicense")

    /**
     * Filled on the first decode that lacks a defaultable property, then reused. Volatile makes a
     * write from one thread visible to others; concurrent first calls may each look the
     * constructor up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<CarClassView>? = null

    /**
     * Returns a fixed label naming the adapted type, which identifies this adapter when Moshi
     * prints it.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("CarClassView").append(')')
    }

    override fun fromJson(reader: JsonReader): CarClassView {
        var seats: Int? = null
        var drivingFeePerKm: Int? = null
        var blogUrl: String? = null
        var brand: String? = null
        var grade: String? = null
        var fuel: String? = null
        var gearType: String? = null
        var isBlockSecondLicense: Boolean? = null
        // Every bit starts set, meaning "use the default" for that constructor parameter. Bit i
        // corresponds to parameter i and is cleared only when its key is read.
        var mask = -1
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var detailImageUrls: List<String>? = null
        var drivingFee: DrivingFee? = null
        var safetyOptions: List<CarClassSafetyOption>? = null
        var additionalOptions: List<CarClassAdditionalOption>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties fail at once on an explicit JSON null, while an absent key
                // is only detected after the object ends. A repeated key simply overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl",
                        "imageUrl", reader)
                3 -> {
                    detailImageUrls = detailImageUrlsAdapter.fromJson(reader)
                    // Clears bit 3, the position of detailImageUrls among the constructor
                    // parameters. The bit is cleared even when the value is JSON null, so an
                    // explicit null is passed through instead of the default.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> seats = intAdapter.fromJson(reader) ?: throw unexpectedNull("seats", "seats",
                        reader)
                5 -> drivingFeePerKm = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("drivingFeePerKm", "drivingFeePerKm", reader)
                6 -> {
                    drivingFee = drivingFeeAdapter.fromJson(reader)
                    // Bits 6, 7 and 8 follow the same rule for drivingFee, safetyOptions and
                    // additionalOptions.
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    safetyOptions = safetyOptionsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    additionalOptions = additionalOptionsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> blogUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("blogUrl",
                        "blogUrl", reader)
                10 -> brand = stringAdapter.fromJson(reader) ?: throw unexpectedNull("brand",
                        "brand", reader)
                11 -> grade = stringAdapter.fromJson(reader) ?: throw unexpectedNull("grade",
                        "grade", reader)
                12 -> fuel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fuel", "fuel",
                        reader)
                13 -> gearType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("gearType",
                        "gearType", reader)
                14 -> isBlockSecondLicense = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("isBlockSecondLicense", "isBlockSecondLicense", reader)
            }
        }
        reader.endObject()
        // All optional properties were present: call the primary constructor directly
        if (mask == 0xFFFFFE37.toInt()) {
            // 0xFFFFFE37 is -1 with bits 3, 6, 7 and 8 cleared, which removes 0x1C8, so all four
            // defaultable keys were seen. Required properties still missing throw missingProperty
            // here, before any object is built.
            return CarClassView(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
                detailImageUrls = detailImageUrls,
                seats = seats ?: throw missingProperty("seats", "seats", reader),
                drivingFeePerKm = drivingFeePerKm ?: throw missingProperty("drivingFeePerKm",
                        "drivingFeePerKm", reader),
                drivingFee = drivingFee,
                safetyOptions = safetyOptions,
                additionalOptions = additionalOptions,
                blogUrl = blogUrl ?: throw missingProperty("blogUrl", "blogUrl", reader),
                brand = brand ?: throw missingProperty("brand", "brand", reader),
                grade = grade ?: throw missingProperty("grade", "grade", reader),
                fuel = fuel ?: throw missingProperty("fuel", "fuel", reader),
                gearType = gearType ?: throw missingProperty("gearType", "gearType", reader),
                isBlockSecondLicense = isBlockSecondLicense ?: throw missingProperty("isBlockSecondLicense", "isBlockSecondLicense",
                    reader)
            )
        }

        // Otherwise the synthetic constructor is used; it takes the fifteen values, then the mask,
        // then a marker, and the parameter types listed here must follow that exact order. For
        // example, if only drivingFee was absent, mask is 0xFFFFFE77, bit 6 stays set and the
        // constructor substitutes drivingFee's default.
        val constructor: Constructor<CarClassView> = constructorRef ?: CarClassView::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, DrivingFee::class.java,
            List::class.java, List::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The null left in a defaultable slot whose bit is set is ignored by the constructor in
        // favour of the default. Required values are still checked one by one, and the last null
        // fills the marker parameter.
        val result = constructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            name ?: throw missingProperty("name", "name", reader),
            imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
            detailImageUrls,
            seats ?: throw missingProperty("seats", "seats", reader),
            drivingFeePerKm ?: throw missingProperty("drivingFeePerKm", "drivingFeePerKm", reader),
            drivingFee,
            safetyOptions,
            additionalOptions,
            blogUrl ?: throw missingProperty("blogUrl", "blogUrl", reader),
            brand ?: throw missingProperty("brand", "brand", reader),
            grade ?: throw missingProperty("grade", "grade", reader),
            fuel ?: throw missingProperty("fuel", "fuel", reader),
            gearType ?: throw missingProperty("gearType", "gearType", reader),
            isBlockSecondLicense ?: throw missingProperty("isBlockSecondLicense", "isBlockSecondLicense",
                reader),
            mask, null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CarClassView?) {
        // A null argument throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, including the four defaultable ones. A round trip
        // therefore always produces all fifteen names, and reading that output back takes the
        // primary-constructor path.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("detailImageUrls")
        detailImageUrlsAdapter.toJson(writer, value_.detailImageUrls)
        writer.name("seats")
        intAdapter.toJson(writer, value_.seats)
        writer.name("drivingFeePerKm")
        intAdapter.toJson(writer, value_.drivingFeePerKm)
        writer.name("drivingFee")
        drivingFeeAdapter.toJson(writer, value_.drivingFee)
        writer.name("safetyOptions")
        safetyOptionsAdapter.toJson(writer, value_.safetyOptions)
        writer.name("additionalOptions")
        additionalOptionsAdapter.toJson(writer, value_.additionalOptions)
        writer.name("blogUrl")
        stringAdapter.toJson(writer, value_.blogUrl)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("grade")
        stringAdapter.toJson(writer, value_.grade)
        writer.name("fuel")
        stringAdapter.toJson(writer, value_.fuel)
        writer.name("gearType")
        stringAdapter.toJson(writer, value_.gearType)
        writer.name("isBlockSecondLicense")
        booleanAdapter.toJson(writer, value_.isBlockSecondLicense)
        writer.endObject()
    }
}

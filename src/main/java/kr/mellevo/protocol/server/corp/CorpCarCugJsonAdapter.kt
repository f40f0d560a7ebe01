/*
 * Converts CorpCarCug to and from JSON objects with Moshi. fromJson matches each key against
 * options by index, reads the string fields with stringAdapter and "car" with
 * nullableCarCompactAdapter, and then builds the object. It uses the primary constructor when
 * "car" appeared, and a cached default-argument constructor otherwise. toJson writes the four keys
 * in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.server.CarCompact
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes `CorpCarCug` as JSON.
 */
class CorpCarCugJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CorpCarCug>() {
    /**
     * The order here must match the when branches in fromJson: id is 0, corpId is 1, carCugId is 2
     * and car is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "corpId", "carCugId", "car")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableCarCompactAdapter: JsonAdapter<CarCompact?> = moshi.adapter(CarCompact::class.java,
            emptySet(), "car")

    /**
     * This is the synthetic default-argument constructor. It is looked up by reflection the first
     * time "car" is missing and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<CorpCarCug>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CorpCarCug").append(')')
    }

    override fun fromJson(reader: JsonReader): CorpCarCug = reader.run {
        var id: String? = null
        var corpId: String? = null
        var carCugId: String? = null
        var car: CarCompact? = null
        // Bit 3 (value 8) stands for the car parameter. While that bit is set, the synthetic
        // constructor uses car's declared default.
        var mask = -1
        beginObject()
        // A repeated key overwrites the earlier value, and selectName returns -1 for any key that
        // is not in options.
        while (hasNext()) when (selectName(options)) {
            // An explicit JSON null for a required string throws here, while a key that is absent
            // only fails later, at construction.
            0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                reader)
            1 -> corpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpId",
                    "corpId", reader)
            2 -> carCugId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carCugId",
                    "carCugId", reader)
            3 -> {
                car = nullableCarCompactAdapter.fromJson(reader)
                // Computing -1 and 0xFFFFFFF7 clears bit 3, so a JSON null for car still counts as
                // supplied.
                mask = mask and 0xFFFFFFF7.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                skipName()
                skipValue()
            }
        }
        endObject()
        // The mask equals this value only when "car" was read, so every argument is known and the
        // primary constructor is enough.
        if (mask == 0xFFFFFFF7.toInt()) {
            CorpCarCug(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                corpId = corpId ?: throw Util.missingProperty("corpId", "corpId", reader),
                carCugId = carCugId ?: throw Util.missingProperty("carCugId", "carCugId", reader),
                car = car
            )
        } else {
            val localConstructor: Constructor<CorpCarCug> = this@CorpCarCugJsonAdapter.constructorRef ?:
                CorpCarCug::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, CarCompact::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this@CorpCarCugJsonAdapter.constructorRef = it }
            // Missing required fields still throw here, and a mask of -1 leaves car's bit set, so
            // its default applies.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    corpId ?: throw Util.missingProperty("corpId", "corpId", reader),
                    carCugId ?: throw Util.missingProperty("carCugId", "carCugId", reader),
                    car,
                    mask,
                    /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CorpCarCug?) {
        writer.run {
            // A null value is rejected instead of written, and "car" is always emitted, even when
            // it is null.
            if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value_.id)
            name("corpId")
            stringAdapter.toJson(writer, value_.corpId)
            name("carCugId")
            stringAdapter.toJson(writer, value_.carCugId)
            name("car")
            nullableCarCompactAdapter.toJson(writer, value_.car)
            endObject()
        }
    }
}

/*
 * Reads and writes ReserveCarRentalV2Result as a JSON object with one carRental key, and passes
 * the value to the CarRental adapter that Moshi supplies. fromJson records in a bit mask whether
 * the key appeared. That mask decides whether the object is built with the plain constructor or
 * with Kotlin's default-arguments constructor, which is looked up once by reflection and then
 * cached.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReserveCarRentalV2ResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveCarRentalV2Result>() {
    /**
     * selectName returns 0 for carRental and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carRental")

    private val nullableCarRentalAdapter: JsonAdapter<CarRental?> =
        moshi.adapter(CarRental::class.java, emptySet(), "carRental")

    /**
     * Cached after the first lookup; concurrent first calls may each do the lookup, which only
     * repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<ReserveCarRentalV2Result>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReserveCarRentalV2Result)"
    }

    override fun fromJson(reader: JsonReader): ReserveCarRentalV2Result {
        var mask0: Int = -1
        var carRental: CarRental? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
              0 -> {
                  carRental = nullableCarRentalAdapter.fromJson(reader)

                  // Clearing bit 0 records that carRental was present, even when its value was
                  // null.
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
            }
        }

        reader.endObject()

        // Example: {"carRental": null} leaves mask at -2, so the plain constructor runs; {} leaves
        // mask at -1, and the still-set bit 0 makes the reflective constructor use carRental's
        // default.
        if (mask0 == 0xfffffffe.toInt()) {
            return ReserveCarRentalV2Result(
              carRental = carRental,
            )
        } else {
            val constructor = constructorRef ?: ReserveCarRentalV2Result::class.java.getDeclaredConstructor(
                CarRental::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return constructor.newInstance(
              carRental,
              mask0,
              /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReserveCarRentalV2Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // The name is always written, and a null carRental is passed on to the nested adapter.
        writer.name("carRental")
        nullableCarRentalAdapter.toJson(writer, value_.carRental)

        writer.endObject()
    }
}

/*
 * Reads and writes DeregisterCarRentalTadaDriverInsuranceResult as JSON with Moshi and hands the
 * carRental field to a nullable CarRental adapter. fromJson uses a bit mask to track whether
 * carRental appeared. If it did, fromJson calls the primary constructor; if not, it falls back to
 * a reflected defaults constructor so the declared default applies.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeregisterCarRentalTadaDriverInsuranceResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeregisterCarRentalTadaDriverInsuranceResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carRental")

    private val nullableCarRentalAdapter: JsonAdapter<CarRental?> =
        moshi.adapter(CarRental::class.java, emptySet(), "carRental")

    /**
     * Holds the reflected constructor, which is looked up for the first object that lacks
     * carRental and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<DeregisterCarRentalTadaDriverInsuranceResult>? =
        null

    override fun fromJson(reader: JsonReader): DeregisterCarRentalTadaDriverInsuranceResult {
        var carRental: CarRental? = null

        // Starts with every bit set. While bit 0 stays set, carRental is still absent and should
        // take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carRental = nullableCarRentalAdapter.fromJson(reader)
                    // Clear bit 0: carRental was present
                    mask0 = mask0 and (1 shl 0).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If carRental appeared, even as JSON null, mask0 is -2 here and the value is passed
        // directly. An object with no carRental key keeps -1 and goes down the path below.
        if (mask0 == (1 shl 0).inv()) {
            return DeregisterCarRentalTadaDriverInsuranceResult(carRental = carRental)
        }

        val localConstructor: Constructor<DeregisterCarRentalTadaDriverInsuranceResult> = constructorRef ?: DeregisterCarRentalTadaDriverInsuranceResult::class.java.getDeclaredConstructor(
            CarRental::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // The mask tells the defaults constructor which parameters to replace with their defaults,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(carRental, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: DeregisterCarRentalTadaDriverInsuranceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRental")
        nullableCarRentalAdapter.toJson(writer, value_.carRental)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeregisterCarRentalTadaDriverInsuranceResult)"
}

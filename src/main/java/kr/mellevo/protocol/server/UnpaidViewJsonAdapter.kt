/*
 * Converts UnpaidView to and from a JSON object keyed amount and carRental, using a Moshi adapter
 * for each property type. amount is required, so an explicit null or a missing key throws, while
 * carRental may be absent. Reading records in a bit mask whether carRental appeared. That mask
 * picks between the plain constructor and a cached reflected constructor that fills carRental with
 * its default of null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnpaidViewJsonAdapter(moshi: Moshi) : JsonAdapter<UnpaidView>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "carRental")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "amount"
    )

    private val nullableCarRentalCompactAdapter: JsonAdapter<CarRentalCompact?> = moshi.adapter(
        CarRentalCompact::class.java,
        emptySet(),
        "carRental"
    )

    /**
     * Filled on the first read that lacks carRental and reused afterward; it is volatile so the
     * stored reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UnpaidView>? = null

    override fun toJson(writer: JsonWriter, value: UnpaidView?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("carRental")
        nullableCarRentalCompactAdapter.toJson(writer, value.carRental)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UnpaidView {
        var amount: Int? = null
        var carRental: CarRentalCompact? = null
        // A cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for amount fails here, before the missing-key check that
                // runs after the loop.
                0 -> amount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> {
                    carRental = nullableCarRentalCompactAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with carRental present, -1 and 0xfffffffd gives 0xfffffffd, so the plain
        // constructor runs; without carRental the mask stays -1 and the reflected path supplies
        // null for it.
        if (mask0 == 0xfffffffd.toInt()) {
            return UnpaidView(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                carRental = carRental
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<UnpaidView> = constructorRef
            ?: UnpaidView::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                CarRentalCompact::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // amount is checked again on this path, so an object lacking amount throws missingProperty
        // whichever constructor is chosen.
        return localConstructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            carRental,
            mask0,
            null
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnpaidView)"
}

/*
 * A Moshi adapter that reads and writes RegisterTadaDriverInsuranceParams as a JSON object with
 * carRentalId, driverId and driverInsuranceId. fromJson matches keys through options and records
 * in a bit mask whether the defaulted driverId appeared. It then calls either the primary
 * constructor or, when driverId was missing, the reflective default-arguments constructor, so
 * Kotlin fills in the default. That constructor is looked up once and cached in constructorRef.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RegisterTadaDriverInsuranceParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterTadaDriverInsuranceParams>() {

    /**
     * Volatile, so a constructor cached by one thread is seen by others; two threads racing here
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterTadaDriverInsuranceParams>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "carRentalId",
        "driverId",
        "driverInsuranceId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carRentalId")

    private val nullableDriverIdAdapter: JsonAdapter<DriverId?> = moshi.adapter(DriverId::class.java, emptySet(), "driverId")

    override fun fromJson(reader: JsonReader): RegisterTadaDriverInsuranceParams {
        reader.beginObject()
        // All bits set means every defaulted parameter is still absent; bit 1 belongs to driverId,
        // the second constructor parameter.
        var mask0 = -1
        var carRentalId: String? = null
        var driverId: DriverId? = null
        var driverInsuranceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required id throws unexpectedNull, unlike a missing
                // key, which throws missingProperty after the loop.
                0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
                1 -> {
                    driverId = nullableDriverIdAdapter.fromJson(reader)
                    // Clear bit 1: driverId was present in the JSON
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> driverInsuranceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("driverInsuranceId", "driverInsuranceId", reader)
            }
        }
        reader.endObject()
        // Example: with driverId present the mask goes from -1 to 0xfffffffd, so this branch uses
        // the ordinary constructor; with it absent the mask stays -1, and control falls through to
        // the reflective path.
        if (mask0 == 0xfffffffd.toInt()) {
            return RegisterTadaDriverInsuranceParams(
                carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
                driverId = driverId,
                driverInsuranceId = driverInsuranceId ?: throw Util.missingProperty("driverInsuranceId", "driverInsuranceId", reader)
            )
        }
        // driverId was absent: let the default-arguments constructor apply its default
        val localConstructor = constructorRef ?: RegisterTadaDriverInsuranceParams::class.java.getDeclaredConstructor(
            String::class.java,
            DriverId::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the synthetic constructor which parameters to default, here bit 1 for
        // driverId, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
            driverId,
            driverInsuranceId ?: throw Util.missingProperty("driverInsuranceId", "driverInsuranceId", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterTadaDriverInsuranceParams?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.name("driverId")
        nullableDriverIdAdapter.toJson(writer, value_.driverId)
        writer.name("driverInsuranceId")
        stringAdapter.toJson(writer, value_.driverInsuranceId)
        writer.endObject()
    }

    override fun toString() = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("RegisterTadaDriverInsuranceParams")
        append(')')
    }
}

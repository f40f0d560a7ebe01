/*
 * Converts RegisterPairingInsuranceParams to and from a JSON object with the keys carRentalId and
 * pairingInsurance, handing each value to an adapter obtained from the Moshi instance. fromJson
 * matches keys by index and records in a bit mask which optional keys appeared. It then calls
 * either the plain constructor or a cached reflective constructor that fills in defaults.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RegisterPairingInsuranceParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPairingInsuranceParams>() {

    /**
     * selectName returns an index into this list, 0 for carRentalId and 1 for pairingInsurance, so
     * the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("carRentalId", "pairingInsurance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carRentalId")

    private val nullablePairingInsuranceAdapter: JsonAdapter<PairingInsurance?> =
        moshi.adapter(PairingInsurance::class.java, emptySet(), "pairingInsurance")

    @Volatile
    private var constructorRef: Constructor<RegisterPairingInsuranceParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterPairingInsuranceParams)"

    override fun fromJson(reader: JsonReader): RegisterPairingInsuranceParams {
        var carRentalId: String? = null
        var pairingInsurance: PairingInsurance? = null
        // A set bit marks a constructor argument that should take its default. Starting at -1 sets
        // every bit, and bit 0x2 stands for pairingInsurance.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carRentalId = stringAdapter.fromJson(reader)
                    if (carRentalId == null) {
                        throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
                    }
                }
                1 -> {
                    pairingInsurance = nullablePairingInsuranceAdapter.fromJson(reader)
                    // Clearing 0x2 records that the key was present, even with an explicit null,
                    // so the default is not used.
                    mask0 = mask0 and (0x2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with only 0x2 cleared, which means pairingInsurance was seen. For
        // example, {"carRentalId":"a"} leaves mask0 at -1 and goes to the reflective branch.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return RegisterPairingInsuranceParams(
                carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
                pairingInsurance = pairingInsurance
            )
        } else {
            val localConstructor: Constructor<RegisterPairingInsuranceParams> =
                this.constructorRef ?:
                RegisterPairingInsuranceParams::class.java.getDeclaredConstructor(String::class.java,
                    PairingInsurance::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which defaults to apply, and the trailing null fills
            // the marker parameter. A missing carRentalId throws here, just as it does in the
            // direct branch.
            return localConstructor.newInstance(
                carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
                pairingInsurance,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterPairingInsuranceParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.name("pairingInsurance")
        nullablePairingInsuranceAdapter.toJson(writer, value_.pairingInsurance)
        writer.endObject()
    }
}

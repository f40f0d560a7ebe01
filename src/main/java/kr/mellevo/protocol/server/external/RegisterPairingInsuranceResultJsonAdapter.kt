/*
 * Converts RegisterPairingInsuranceResult to and from a JSON object whose only known key is
 * carRental. Other keys are skipped. A bit mask records whether carRental appeared, and that
 * choice picks the plain constructor or a cached reflective one that applies the default.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RegisterPairingInsuranceResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPairingInsuranceResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("carRental")

    private val nullableCarRentalAdapter: JsonAdapter<CarRental?> =
        moshi.adapter(CarRental::class.java, emptySet(), "carRental")

    @Volatile
    private var constructorRef: Constructor<RegisterPairingInsuranceResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterPairingInsuranceResult)"

    override fun fromJson(reader: JsonReader): RegisterPairingInsuranceResult {
        var carRental: CarRental? = null
        // Bit 0x1 stands for carRental. It stays set while the key is absent, so the constructor
        // applies the null default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carRental = nullableCarRentalAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means carRental appeared, possibly as null. An empty object {} leaves -1 and
        // takes the reflective path.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return RegisterPairingInsuranceResult(
                carRental = carRental
            )
        } else {
            // The constructor is looked up once and kept in constructorRef. Its arguments are the
            // property, the Int mask and a marker that is passed as null.
            val localConstructor: Constructor<RegisterPairingInsuranceResult> =
                this.constructorRef ?:
                RegisterPairingInsuranceResult::class.java.getDeclaredConstructor(CarRental::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                carRental,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterPairingInsuranceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRental")
        // A null carRental still goes to the nullable adapter, and the writer's null handling
        // decides whether the pair is kept.
        nullableCarRentalAdapter.toJson(writer, value_.carRental)
        writer.endObject()
    }
}

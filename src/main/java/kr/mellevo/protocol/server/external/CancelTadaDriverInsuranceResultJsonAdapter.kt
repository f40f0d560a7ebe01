/*
 * Converts CancelTadaDriverInsuranceResult to and from a JSON object with one optional key,
 * driverInsurance, whose value goes through Moshi's adapter for TadaDriverInsurance. fromJson
 * records in a bit mask whether the key appeared. If it did, fromJson calls the normal
 * constructor; otherwise it calls the Kotlin defaults constructor by reflection, so the declared
 * default applies. That reflective constructor is looked up on first need and cached for later
 * calls.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * ```
 * data class CancelTadaDriverInsuranceResult(
 *     val driverInsurance: TadaDriverInsurance? = null
 * ) : Parcelable
 * ```
 */
class CancelTadaDriverInsuranceResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelTadaDriverInsuranceResult>() {

    /**
     * Caches the defaults constructor; it is volatile so other threads see it once set, and a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CancelTadaDriverInsuranceResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("driverInsurance")

    private val nullableTadaDriverInsuranceAdapter: JsonAdapter<TadaDriverInsurance?> =
        moshi.adapter(TadaDriverInsurance::class.java, emptySet(), "driverInsurance")

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("CancelTadaDriverInsuranceResult")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): CancelTadaDriverInsuranceResult {
        var driverInsurance: TadaDriverInsurance? = null
        // Bit 0 is cleared once driverInsurance has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    driverInsurance = nullableTadaDriverInsuranceAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, because an explicit
                    // null counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -2 means bit 0 was cleared; for example, {"driverInsurance":null} takes this
        // path and passes null.
        if (mask0 == 0xfffffffe.toInt()) {
            return CancelTadaDriverInsuranceResult(driverInsurance = driverInsurance)
        }
        // Missing fields: use the synthetic defaults constructor
        val localConstructor: Constructor<CancelTadaDriverInsuranceResult> = this.constructorRef
            ?: CancelTadaDriverInsuranceResult::class.java.getDeclaredConstructor(
                TadaDriverInsurance::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For {} the mask stays -1, so bit 0 tells the constructor to use the default for
        // driverInsurance; the trailing null fills the marker parameter.
        return localConstructor.newInstance(driverInsurance, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CancelTadaDriverInsuranceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverInsurance")
        nullableTadaDriverInsuranceAdapter.toJson(writer, value_.driverInsurance)
        writer.endObject()
    }
}

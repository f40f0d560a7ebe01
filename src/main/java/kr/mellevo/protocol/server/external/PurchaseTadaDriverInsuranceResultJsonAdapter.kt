/*
 * Converts PurchaseTadaDriverInsuranceResult to and from a JSON object with one optional key,
 * driverInsurance. fromJson skips other keys, decodes driverInsurance when it is present and
 * records that in mask0. When the key was seen, the plain constructor is used. Otherwise a
 * reflective call to the defaults constructor, cached in constructorRef, fills in the declared
 * default of null. toJson writes the single key.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [PurchaseTadaDriverInsuranceResult] 에 대한 자동으로 생성된 moshi json 어댑터 입니다.
 */
class PurchaseTadaDriverInsuranceResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseTadaDriverInsuranceResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("driverInsurance")

    private val nullableTadaDriverInsuranceAdapter: JsonAdapter<TadaDriverInsurance?> =
        moshi.adapter(TadaDriverInsurance::class.java, emptySet(), "driverInsurance")

    @Volatile private var constructorRef: Constructor<PurchaseTadaDriverInsuranceResult>? = null

    override fun fromJson(reader: JsonReader): PurchaseTadaDriverInsuranceResult {
        reader.beginObject()
        var driverInsurance: TadaDriverInsurance? = null
        // Bit 0 stands for driverInsurance, the only constructor parameter; all bits set means the
        // key has not been seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    driverInsurance = nullableTadaDriverInsuranceAdapter.fromJson(reader)
                    // The bit is cleared even for JSON null, so an explicit null and the declared
                    // default both end as null.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, meaning the key was present; an empty object {}
        // leaves mask0 at -1 and takes the reflective branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return PurchaseTadaDriverInsuranceResult(
                driverInsurance = driverInsurance
            )
        } else {
            val localConstructor: Constructor<PurchaseTadaDriverInsuranceResult> = this.constructorRef
                ?: PurchaseTadaDriverInsuranceResult::class.java.getDeclaredConstructor(
                    TadaDriverInsurance::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null fills the constructor's marker parameter.
            return localConstructor.newInstance(
                driverInsurance,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseTadaDriverInsuranceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverInsurance")
        nullableTadaDriverInsuranceAdapter.toJson(writer, value_.driverInsurance)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(")
            append("PurchaseTadaDriverInsuranceResult")
            append(')')
        }
}

/*
 * Converts PurchaseTadaDriverInsuranceParams to and from a JSON object with the keys requestId,
 * driverId, productId and insuranceStartAt. fromJson matches each key to an index in options and
 * decodes its value with the adapter for its type. It also records in mask0 whether driverId
 * appeared. After the object closes, it calls the plain constructor when driverId was seen;
 * otherwise it calls the Kotlin defaults constructor through reflection, cached in constructorRef.
 * toJson writes the four keys in the same order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [PurchaseTadaDriverInsuranceParams] 에 대한 자동으로 생성된 moshi json 어댑터 입니다.
 */
class PurchaseTadaDriverInsuranceParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseTadaDriverInsuranceParams>() {

    /**
     * selectName returns the position of a key in this list, so the cases 0 to 3 in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("requestId", "driverId", "productId", "insuranceStartAt")

    /**
     * Shared by requestId and productId, both of which must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    private val nullableDriverIdAdapter: JsonAdapter<DriverId?> =
        moshi.adapter(DriverId::class.java, emptySet(), "driverId")

    /**
     * Uses the primitive long type, since insuranceStartAt has no nullable form in the model.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "insuranceStartAt")

    /**
     * Looked up on the first decode that needs it and reused afterwards; Volatile lets other
     * threads see the stored constructor.
     */
    @Volatile private var constructorRef: Constructor<PurchaseTadaDriverInsuranceParams>? = null

    override fun fromJson(reader: JsonReader): PurchaseTadaDriverInsuranceParams {
        reader.beginObject()
        var requestId: String? = null
        var driverId: DriverId? = null
        var productId: String? = null
        var insuranceStartAt: Long? = null
        // All bits set means no parameter with a default has been supplied yet; bit 1 stands for
        // driverId, the second constructor parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value are consumed, so the reader ends up at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while an absent key is caught after the
                    // loop by missingProperty; a repeated key overwrites the earlier value.
                    requestId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("requestId", "requestId", reader)
                }
                1 -> {
                    driverId = nullableDriverIdAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed as null and does not fall back to the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "productId", reader)
                }
                3 -> {
                    insuranceStartAt =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull("insuranceStartAt", "insuranceStartAt", reader)
                }
            }
        }
        reader.endObject()
        // Example: with driverId present, mask0 is -1 and not 2, which is 0xfffffffd (-3), so the
        // plain constructor runs; without driverId, mask0 stays -1 and the reflective branch runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return PurchaseTadaDriverInsuranceParams(
                requestId = requestId ?: throw missingProperty("requestId", "requestId", reader),
                driverId = driverId,
                productId = productId ?: throw missingProperty("productId", "productId", reader),
                insuranceStartAt = insuranceStartAt ?: throw missingProperty(
                    "insuranceStartAt",
                    "insuranceStartAt",
                    reader
                )
            )
        } else {
            // The signature is the four parameter types followed by the int mask and the marker
            // type, which is the shape of the Kotlin defaults constructor.
            val localConstructor: Constructor<PurchaseTadaDriverInsuranceParams> = this.constructorRef
                ?: PurchaseTadaDriverInsuranceParams::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    DriverId::class.java,
                    java.lang.String::class.java,
                    java.lang.Long.TYPE,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Because bit 1 is still set, the constructor uses the declared default for driverId
            // instead of the passed null; the final null fills the marker slot.
            return localConstructor.newInstance(
                requestId ?: throw missingProperty("requestId", "requestId", reader),
                driverId,
                productId ?: throw missingProperty("productId", "productId", reader),
                insuranceStartAt ?: throw missingProperty("insuranceStartAt", "insuranceStartAt", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so nullable values must go through a
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseTadaDriverInsuranceParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("driverId")
        nullableDriverIdAdapter.toJson(writer, value_.driverId)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("insuranceStartAt")
        longAdapter.toJson(writer, value_.insuranceStartAt)
        writer.endObject()
    }

    /**
     * The 55 only sets the starting capacity of the builder.
     */
    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(")
            append("PurchaseTadaDriverInsuranceParams")
            append(')')
        }
}

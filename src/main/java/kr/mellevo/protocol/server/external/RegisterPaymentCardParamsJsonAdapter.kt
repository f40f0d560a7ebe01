/*
 * Converts RegisterPaymentCardParams to and from a JSON object with the keys memberId and
 * paymentCard, passing each value to an adapter taken from the given Moshi instance. fromJson
 * records in a bit mask whether paymentCard appeared. If it did, fromJson calls the plain
 * constructor. Otherwise it calls a defaults constructor found by reflection and cached for later
 * calls.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterPaymentCardParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPaymentCardParams>() {

    /**
     * selectName returns 0 for memberId, 1 for paymentCard and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberId", "paymentCard")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "memberId")

    private val nullableRegisterPaymentCardRequestAdapter: JsonAdapter<RegisterPaymentCardRequest?> =
        moshi.adapter(RegisterPaymentCardRequest::class.java, emptySet(), "paymentCard")

    override fun toString(): String = "GeneratedJsonAdapter(RegisterPaymentCardParams)"

    @Volatile
    private var constructorRef: Constructor<RegisterPaymentCardParams>? = null

    override fun fromJson(reader: JsonReader): RegisterPaymentCardParams {
        var memberId: String? = null
        var paymentCard: RegisterPaymentCardRequest? = null
        // All bits set means paymentCard's default is still needed; bit 1 (value 2) stands for
        // paymentCard.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // memberId is non-null, so an explicit JSON null fails here rather than later.
                    memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "memberId", reader)
                }
                1 -> {
                    paymentCard = nullableRegisterPaymentCardRequestAdapter.fromJson(reader)
                    // Bit 1 cleared: paymentCard was read, so its default is not needed
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a read paymentCard clears bit 1. Example: {"memberId":"a","paymentCard":null} gives
        // mask 0xfffffffd and takes this branch.
        if (mask0 == 0xfffffffd.toInt()) {
            return RegisterPaymentCardParams(
                memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                paymentCard = paymentCard
            )
        } else {
            // The extra Int parameter carries the mask; a race between threads only repeats the
            // lookup.
            val construct = constructorRef ?: RegisterPaymentCardParams::class.java.getDeclaredConstructor(String::class.java, RegisterPaymentCardRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: {"memberId":"a"} leaves mask -1, so paymentCard gets its declared default.
            val instance = construct.newInstance(*arrayOf<Any?>(memberId ?: throw Util.missingProperty("memberId", "memberId", reader), paymentCard, mask0, null))
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterPaymentCardParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("paymentCard")
        // Both keys are written each time; a null paymentCard is still handed to its adapter.
        nullableRegisterPaymentCardRequestAdapter.toJson(writer, value_.paymentCard)
        writer.endObject()
    }
}

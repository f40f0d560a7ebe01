/*
 * Converts RegisterCompleteResult to and from a JSON object with Moshi. fromJson gathers each
 * field into a local and records in mask0 whether the defaulted result key appeared. It then calls
 * either the plain constructor or the reflected default-argument constructor cached in
 * constructorRef. Missing or null string fields raise errors, and toJson writes all six
 * properties.
 */
package kr.mellevo.protocol.server.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterCompleteResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterCompleteResult>() {
    /**
     * Key positions here are the indexes selectName returns, so the when branches 0 to 5 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "reserveId",
            "tempReceiptId", "recurrentId", "actionType", "preRecurrentId")

    /**
     * Reads and writes the nullable result field; a JSON null for it is accepted rather than
     * rejected.
     */
    private val nullableResultAdapter: JsonAdapter<Result?> = moshi.adapter(Result::class.java, emptySet(),
            "result")

    /**
     * One String adapter is reused for all five required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reserveId")

    @Volatile
    private var constructorRef: Constructor<RegisterCompleteResult>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RegisterCompleteResult").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterCompleteResult {
        reader.beginObject()
        var result: Result? = null
        var reserveId: String? = null
        var tempReceiptId: String? = null
        var recurrentId: String? = null
        var actionType: String? = null
        var preRecurrentId: String? = null
        // All bits set means every defaulted parameter still takes its default; bit 0 stands for
        // result, the only parameter with a default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated known key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableResultAdapter.fromJson(reader)
                    // Clearing bit 0 marks result as given, even when the JSON value was null, so
                    // -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null throws here, while an absent key is caught only after
                    // the whole object has been read.
                    reserveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveId",
                            "reserveId", reader)
                }
                2 -> {
                    tempReceiptId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempReceiptId",
                            "tempReceiptId", reader)
                }
                3 -> {
                    recurrentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recurrentId",
                            "recurrentId", reader)
                }
                4 -> {
                    actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
                            "actionType", reader)
                }
                5 -> {
                    preRecurrentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preRecurrentId",
                            "preRecurrentId", reader)
                }
            }
        }
        reader.endObject()
        // This holds only when result was present, so no default is needed and the plain
        // constructor is called.
        if (mask0 == 0xfffffffe.toInt()) {
            return RegisterCompleteResult(
                result = result,
                reserveId = reserveId ?: throw Util.missingProperty("reserveId", "reserveId", reader),
                tempReceiptId = tempReceiptId ?: throw Util.missingProperty("tempReceiptId", "tempReceiptId", reader),
                recurrentId = recurrentId ?: throw Util.missingProperty("recurrentId", "recurrentId", reader),
                actionType = actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
                preRecurrentId = preRecurrentId ?: throw Util.missingProperty("preRecurrentId", "preRecurrentId",
                        reader)
            )
        } else {
            // Otherwise result was absent and mask0 is still -1; the synthetic constructor takes
            // that mask, where set bit 0 applies the default null, plus a null marker argument.
            val localConstructor: Constructor<RegisterCompleteResult> = constructorRef ?: RegisterCompleteResult::class.java.getDeclaredConstructor(Result::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                result,
                reserveId ?: throw Util.missingProperty("reserveId", "reserveId", reader),
                tempReceiptId ?: throw Util.missingProperty("tempReceiptId", "tempReceiptId", reader),
                recurrentId ?: throw Util.missingProperty("recurrentId", "recurrentId", reader),
                actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
                preRecurrentId ?: throw Util.missingProperty("preRecurrentId", "preRecurrentId", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterCompleteResult?) {
        val value__ = value ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Properties are written in declaration order, and result is passed on even when null, so
        // its output depends on the adapter and writer.
        writer.name("result")
        nullableResultAdapter.toJson(writer, value__.result)
        writer.name("reserveId")
        stringAdapter.toJson(writer, value__.reserveId)
        writer.name("tempReceiptId")
        stringAdapter.toJson(writer, value__.tempReceiptId)
        writer.name("recurrentId")
        stringAdapter.toJson(writer, value__.recurrentId)
        writer.name("actionType")
        stringAdapter.toJson(writer, value__.actionType)
        writer.name("preRecurrentId")
        stringAdapter.toJson(writer, value__.preRecurrentId)
        writer.endObject()
    }
}

/*
 * Converts RegisterCompleteParams to and from a JSON object with Moshi. fromJson scans the
 * object's keys, stores each known value in a nullable local, and then builds the instance. It
 * rejects an explicit null and also a key that never appeared. toJson always writes all four keys
 * in a fixed order.
 */
package kr.mellevo.protocol.server.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterCompleteParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterCompleteParams>() {
    /**
     * selectName returns the index of a name in this list, so 0 to 3 map to the when branches
     * below. Reordering this list means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberId", "reserveId", "tempReceiptId", "useDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memberId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "useDefault")

    override fun toString(): String = "GeneratedJsonAdapter(" + "RegisterCompleteParams" + ")"

    override fun fromJson(reader: JsonReader): RegisterCompleteParams {
        // Each local stays null until its key is read. A repeated key overwrites the earlier
        // value.
        var memberId: String? = null
        var reserveId: String? = null
        var tempReceiptId: String? = null
        var useDefault: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, which is reported
                // differently from an absent key.
                0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "memberId", reader)
                1 -> reserveId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveId", "reserveId", reader)
                2 -> tempReceiptId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempReceiptId", "tempReceiptId", reader)
                3 -> useDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useDefault", "useDefault", reader)
                -1 -> {
                    // Unknown names give -1, and both the name and its value are skipped, so extra
                    // keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key never seen fails here. For example,
        // {"memberId":"a","reserveId":"b","tempReceiptId":"c"} throws missingProperty for
        // useDefault.
        return RegisterCompleteParams(
                memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                reserveId = reserveId ?: throw Util.missingProperty("reserveId", "reserveId", reader),
                tempReceiptId = tempReceiptId ?: throw Util.missingProperty("tempReceiptId", "tempReceiptId", reader),
                useDefault = useDefault ?: throw Util.missingProperty("useDefault", "useDefault", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterCompleteParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always holds all four keys, because no property of the class can be null.
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("reserveId")
        stringAdapter.toJson(writer, value_.reserveId)
        writer.name("tempReceiptId")
        stringAdapter.toJson(writer, value_.tempReceiptId)
        writer.name("useDefault")
        booleanAdapter.toJson(writer, value_.useDefault)
        writer.endObject()
    }
}

/*
 * Converts CheckInOutNotification to and from a JSON object with the keys type, reservationId,
 * enabled and enabledAt. The constructor fetches one Moshi adapter for each field type. fromJson
 * reads the keys in any order into nullable locals, skips unknown keys, and builds the object only
 * after the closing brace. toJson writes all four keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckInOutNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInOutNotification>() {
    /**
     * The position of each name here is the index that selectName returns, so the 0 to 3 branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "reservationId", "enabled", "enabledAt")

    private val typeAdapter: JsonAdapter<CheckInOutNotification.Type> = moshi.adapter(
        CheckInOutNotification.Type::class.java,
        emptySet(),
        "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reservationId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "enabledAt"
    )

    override fun toString() = "GeneratedJsonAdapter(CheckInOutNotification)"

    /**
     * A key whose value is JSON null fails immediately through unexpectedNull. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader): CheckInOutNotification {
        // Each local starts as null, meaning "not seen yet", so that a missing key can be told
        // apart from one that was read.
        reader.beginObject()

        var type: CheckInOutNotification.Type? = null
        var reservationId: String? = null
        var enabled: Boolean? = null
        var enabledAt: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
                }

                2 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }

                3 -> {
                    enabledAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabledAt", "enabledAt", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Each field absent from the object throws missingProperty. For example, an object without
        // enabledAt fails here even if the other three keys were read.
        return CheckInOutNotification(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            enabledAt = enabledAt ?: throw Util.missingProperty("enabledAt", "enabledAt", reader)
        )
    }

    /**
     * A null value throws here. Callers that need to write null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CheckInOutNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("enabledAt")
        longAdapter.toJson(writer, value_.enabledAt)
        writer.endObject()
    }
}

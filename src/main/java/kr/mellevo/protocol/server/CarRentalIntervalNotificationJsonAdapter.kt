/*
 * Converts CarRentalIntervalNotification to and from a JSON object with Moshi. fromJson matches
 * each key to an index in options, fills nullable locals, and builds the object only after
 * endObject, so all three keys must be present with non-null values. Unknown keys are skipped.
 * toJson writes the three fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CarRentalIntervalNotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarRentalIntervalNotification>() {
    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson, because reordering
     * these names would send values into the wrong fields.
     */
    private val options = JsonReader.Options.of("id", "message", "hasOkButton")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasOkButton")

    override fun toString(): String = "GeneratedJsonAdapter(CarRentalIntervalNotification)"

    override fun fromJson(reader: JsonReader): CarRentalIntervalNotification {
        reader.beginObject()
        var id: String? = null
        var message: String? = null
        var hasOkButton: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, while an absent key fails only after the whole
                // object is read. A repeated key overwrites the earlier value, so the last one
                // wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("message", "message", reader)
                2 -> hasOkButton = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("hasOkButton", "hasOkButton", reader)
                -1 -> {
                    // selectName gives -1 for any name not in options, and both the name and its
                    // value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","message":"m"} reads without error but throws missingProperty for
        // hasOkButton here.
        return CarRentalIntervalNotification(
            id = id ?: throw missingProperty("id", "id", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            hasOkButton = hasOkButton ?: throw missingProperty("hasOkButton", "hasOkButton", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarRentalIntervalNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("hasOkButton")
        booleanAdapter.toJson(writer, value_.hasOkButton)
        writer.endObject()
    }
}

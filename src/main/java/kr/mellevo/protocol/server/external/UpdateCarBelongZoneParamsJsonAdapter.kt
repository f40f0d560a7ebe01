/*
 * Converts UpdateCarBelongZoneParams to and from a JSON object through Moshi. fromJson reads keys
 * in any order into nullable locals and skips unknown ones. It then builds the object, failing if
 * any of the four keys was absent or null. toJson always writes carId, startZoneId, endZoneId and
 * changedAt in that order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCarBelongZoneParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCarBelongZoneParams>() {
    /**
     * Positions here are the indices that selectName returns and that the when branches in
     * fromJson match; "changedAt" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carId", "startZoneId",
        "endZoneId", "changedAt")

    /**
     * One String adapter handles all three id fields; "carId" only labels the delegate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "changedAt")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCarBelongZoneParams)"

    override fun fromJson(reader: JsonReader): UpdateCarBelongZoneParams {
        // Null start values let the checks after the loop detect keys that never appeared.
        var carId: String? = null
        var startZoneId: String? = null
        var endZoneId: String? = null
        var changedAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not one of the four names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
                // A present key with a JSON null value fails at once through unexpectedNull; a
                // duplicate key replaces the earlier value.
                0 -> carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId",
                    "carId", reader)
                1 -> startZoneId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startZoneId", "startZoneId", reader)
                2 -> endZoneId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endZoneId", "endZoneId", reader)
                3 -> changedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changedAt",
                    "changedAt", reader)
            }
        }
        // endObject runs before the missing-field checks, so the reader has consumed the whole
        // object even when construction then throws.
        reader.endObject()
        // For example, {"carId":"a","startZoneId":"b","endZoneId":"c"} leaves changedAt null and
        // throws missingProperty for "changedAt".
        return UpdateCarBelongZoneParams(
            carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
            startZoneId = startZoneId ?: throw Util.missingProperty("startZoneId", "startZoneId", reader),
            endZoneId = endZoneId ?: throw Util.missingProperty("endZoneId", "endZoneId", reader),
            changedAt = changedAt ?: throw Util.missingProperty("changedAt", "changedAt",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCarBelongZoneParams?) {
        // A null argument is rejected here; nullable output needs the adapter wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, value_.carId)
        writer.name("startZoneId")
        stringAdapter.toJson(writer, value_.startZoneId)
        writer.name("endZoneId")
        stringAdapter.toJson(writer, value_.endZoneId)
        writer.name("changedAt")
        longAdapter.toJson(writer, value_.changedAt)
        writer.endObject()
    }
}

/*
 * Converts ValidateCarRentalIntervalParams to and from JSON with Moshi, passing each field to a
 * nested adapter obtained from the Moshi instance at construction. fromJson walks the object's
 * keys, matches them by index against options and keeps the last value seen for each key. It
 * builds the object only after the closing brace. toJson writes all three keys in a fixed order.
 * Interval and start point may be missing or null, but rentalOption must be present and non-null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation

class ValidateCarRentalIntervalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateCarRentalIntervalParams>() {
    /**
     * selectName returns positions in this list, so the order must match the branches in fromJson:
     * 0 interval, 1 startPoint, 2 rentalOption.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interval",
            "startPoint",
            "rentalOption")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java,
            emptySet(), "interval")

    private val nullableRentalLocationAdapter: JsonAdapter<RentalLocation?> =
            moshi.adapter(RentalLocation::class.java, emptySet(), "startPoint")

    private val carRentalOptionAdapter: JsonAdapter<CarRentalOption> =
            moshi.adapter(CarRentalOption::class.java, emptySet(), "rentalOption")

    override fun fromJson(reader: JsonReader): ValidateCarRentalIntervalParams {
        var interval: Interval? = null
        var startPoint: RentalLocation? = null
        var rentalOption: CarRentalOption? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and null is stored as is.
                0 -> interval = nullableIntervalAdapter.fromJson(reader)
                1 -> startPoint = nullableRentalLocationAdapter.fromJson(reader)
                // An explicit null fails here at once, while a missing key fails only at
                // construction: {"rentalOption":null} throws unexpectedNull, and {} throws
                // missingProperty.
                2 -> rentalOption = carRentalOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rentalOption", "rentalOption", reader)
                -1 -> {
                    // Unknown keys come back as -1; both name and value are skipped so extra
                    // fields don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
         // Missing interval or startPoint stay null, the same as the constructor defaults.
         return ValidateCarRentalIntervalParams(
                interval = interval,
                startPoint = startPoint,
                rentalOption = rentalOption ?: throw Util.missingProperty("rentalOption", "rentalOption", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateCarRentalIntervalParams?) {
        if (value == null) {
            // Only a non-null top-level value is accepted; nullSafe() wrapping handles null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        // The key is written even when the value is null, and the nested adapter decides how null
        // is emitted.
        nullableIntervalAdapter.toJson(writer, value.interval)
        writer.name("startPoint")
        nullableRentalLocationAdapter.toJson(writer, value.startPoint)
        writer.name("rentalOption")
        carRentalOptionAdapter.toJson(writer, value.rentalOption)
        writer.endObject()
    }

    /**
     * The capacity equals the output length: "GeneratedJsonAdapter(" is 21 characters, the class
     * name 31 and ")" 1, which makes 53.
     */
    override fun toString(): String = buildString(capacity = 53) {
        append("GeneratedJsonAdapter(")
        append("ValidateCarRentalIntervalParams")
        append(')')
    }
}

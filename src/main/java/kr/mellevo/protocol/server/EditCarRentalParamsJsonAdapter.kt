/*
 * Converts EditCarRentalParams to and from a JSON object with the keys interval and carRentalId,
 * handing each value to an adapter obtained from the given Moshi. fromJson records in a bit mask
 * which defaulted parameters appeared and chooses a constructor based on it. toJson writes both
 * keys in a fixed order. The defaults-aware constructor is looked up reflectively once and cached
 * in a volatile field that all calls share.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

class EditCarRentalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<EditCarRentalParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interval", "carRentalId")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java,
        emptySet(), "interval")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carRentalId")

    @Volatile
    private var constructorRef: Constructor<EditCarRentalParams>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EditCarRentalParams").append(')')
    }

    override fun fromJson(reader: JsonReader): EditCarRentalParams {
        var interval: Interval? = null
        var carRentalId: String? = null
        // All bits set means no defaulted parameter was seen. Clearing bit 0 marks interval as
        // present, even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit null for carRentalId throws here. An absent key throws later through
                // missingProperty.
                1 -> carRentalId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carRentalId",
                    "carRentalId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When interval was present the mask equals 0xfffffffe, so the primary constructor can be
        // called directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return EditCarRentalParams(
                interval = interval,
                carRentalId = carRentalId ?: throw missingProperty("carRentalId", "carRentalId",
                        reader)
            )
        }
        // Example: {"carRentalId":"a"} leaves the mask at -1, so this constructor, which takes the
        // mask and a marker, applies the default null for interval. Concurrent first calls may
        // both look it up, and either result works.
        val localConstructor: Constructor<EditCarRentalParams> = this.constructorRef ?:
                EditCarRentalParams::class.java.getDeclaredConstructor(Interval::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            interval,
            carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EditCarRentalParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value.interval)
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value.carRentalId)
        writer.endObject()
    }
}

/*
 * Converts CarClassError to and from a JSON object with Moshi. fromJson reads the two keys through
 * delegate adapters and uses a bitmask to track whether the defaulted recommendedInterval key
 * appeared. It then builds the result with either the plain constructor or a synthetic
 * constructor, found by reflection, that fills in defaults. toJson writes both keys in a fixed
 * order. The only mutable state is the cached constructor reference.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

public class CarClassErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CarClassError>() {
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CarClassError")
                .append(')') }

    /**
     * Key order sets the selectName indices 0 and 1 that fromJson's when branches match on, so
     * reordering these names without updating the branches would assign values to the wrong
     * property.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("recommendedInterval",
            "message")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> =
            moshi.adapter(Interval::class.java, emptySet(), "recommendedInterval")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<CarClassError>? = null

    public override fun fromJson(reader: JsonReader): CarClassError {
        var recommendedInterval: Interval? = null
        var message: String? = null
        // Each cleared bit marks a parameter with a default value that was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    recommendedInterval = this.nullableIntervalAdapter.fromJson(reader)
                    // Clearing bit 0 records that recommendedInterval was present even when its
                    // value was JSON null, so an explicit null replaces the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A JSON null for message fails here with unexpectedNull, while a key that never
                // appears is reported after the loop with missingProperty.
                1 -> message = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if recommendedInterval was read, mask0 is 0xfffffffe and the ordinary
        // constructor runs; if it was absent, mask0 stays -1 and the set bit 0 tells the synthetic
        // constructor to use the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return CarClassError(
                recommendedInterval = recommendedInterval,
                message = message ?: throw Util.missingProperty("message", "message", reader)
            )
        } else {
            // Missing values take their defaults through the synthetic constructor
            val localConstructor: Constructor<CarClassError> = this.constructorRef
                    ?: CarClassError::class.java.getDeclaredConstructor(Interval::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                recommendedInterval,
                message ?: throw Util.missingProperty("message", "message", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CarClassError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, recommendedInterval included when it is null, in the same
        // order as the options list.
        writer.beginObject()
        writer.name("recommendedInterval")
        this.nullableIntervalAdapter.toJson(writer, value_.recommendedInterval)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

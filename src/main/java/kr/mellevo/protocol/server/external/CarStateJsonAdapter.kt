/*
 * Converts CarState to and from JSON objects for Moshi, passing each field's value to a per-type
 * adapter obtained once when the adapter is built. fromJson reads keys in any order into nullable
 * locals and rejects explicit nulls for the five non-location fields. It then builds the object
 * through the plain constructor, or, when location was absent, through Kotlin's synthetic defaults
 * constructor, found by reflection and cached. toJson writes one key per property in a fixed
 * order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Location

internal class CarStateJsonAdapter(
    moshi: Moshi
): JsonAdapter<CarState>() {
    /**
     * selectName returns an index into this list, so the case numbers in fromJson must follow this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("location", "engineOn", "doorOpen", "doorLock", "lightOn", "createdAt")

    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "engineOn")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "createdAt")

    /**
     * Holds the defaults constructor after the first lookup; volatile so a reference stored by one
     * thread is seen by others, and two racing lookups just store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<CarState>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CarState)"

    override fun fromJson(reader: JsonReader): CarState {
        var location: Location? = null
        var engineOn: Boolean? = null
        var doorOpen: Boolean? = null
        var doorLock: Boolean? = null
        var lightOn: Boolean? = null
        var createdAt: Long? = null
        // A set bit means "use the default" for that parameter; starting at -1 marks every
        // parameter as absent, and only bit 0 (location) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON holds an explicit null, so a null location
                    // is passed as given rather than replaced by a default; -1 and 0xfffffffe
                    // gives 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A present key with a null value fails here with unexpectedNull, while a key
                    // that never appears fails later with missingProperty.
                    engineOn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("engineOn", "engineOn", reader)
                }
                2 -> {
                    doorOpen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("doorOpen", "doorOpen", reader)
                }
                3 -> {
                    doorLock = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("doorLock", "doorLock", reader)
                }
                4 -> {
                    lightOn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lightOn", "lightOn", reader)
                }
                5 -> {
                    createdAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when the location key was read, so no parameter needs
        // its default and no reflection is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarState(
                location,
                engineOn ?: throw Util.missingProperty("engineOn", "engineOn", reader),
                doorOpen ?: throw Util.missingProperty("doorOpen", "doorOpen", reader),
                doorLock ?: throw Util.missingProperty("doorLock", "doorLock", reader),
                lightOn ?: throw Util.missingProperty("lightOn", "lightOn", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarState> = this.constructorRef ?:
            CarState::class.java.getDeclaredConstructor(
                Location::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Long::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor to substitute CarState's own default for
            // location, and the trailing null fills the marker parameter; required fields are
            // still checked, so a missing engineOn fails here too.
            return localConstructor.newInstance(
                location,
                engineOn ?: throw Util.missingProperty("engineOn", "engineOn", reader),
                doorOpen ?: throw Util.missingProperty("doorOpen", "doorOpen", reader),
                doorLock ?: throw Util.missingProperty("doorLock", "doorLock", reader),
                lightOn ?: throw Util.missingProperty("lightOn", "lightOn", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CarState?) {
        // Accepts only non-null values; callers that need to write null must wrap the adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options, one per property.
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)
        writer.name("engineOn")
        booleanAdapter.toJson(writer, value.engineOn)
        writer.name("doorOpen")
        booleanAdapter.toJson(writer, value.doorOpen)
        writer.name("doorLock")
        booleanAdapter.toJson(writer, value.doorLock)
        writer.name("lightOn")
        booleanAdapter.toJson(writer, value.lightOn)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}

/*
 * Converts HandleCarRental to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table and hands nested values to the adapters that Moshi supplies. It records in a bit
 * mask which properties were present. When a key is missing, it builds the object through a
 * reflective default constructor that is looked up once and kept in a volatile field shared by all
 * calls. toJson writes both properties in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class HandleCarRentalJsonAdapter(moshi: Moshi) : JsonAdapter<HandleCarRental>() {
    /**
     * The index order here must match the when branches below: selectName returns 0 for "event"
     * and 1 for "reward".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "reward")

    private val nullableEventHandleAdapter: JsonAdapter<EventHandle> =
        moshi.adapter(EventHandle::class.java, emptySet(), "event")
    private val nullableRewardAdapter: JsonAdapter<HandleCarRental.Reward> =
        moshi.adapter(HandleCarRental.Reward::class.java, emptySet(), "reward")
    @Volatile private var constructorRef: Constructor<HandleCarRental>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HandleCarRental {
        // Each property read clears its bit; bits still set mark properties that take their default value
        var mask0: Int = -1
        var eventVar: EventHandle? = null
        var rewardVar: HandleCarRental.Reward? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventVar = nullableEventHandleAdapter.fromJson(reader)
                    // Clears bit 0, so reading only "event" leaves the mask at 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rewardVar = nullableRewardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys give -1, and both the name and its value are skipped so that
                    // the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared only when both keys appeared, so the plain constructor can be
        // used. JSON holding only "reward" leaves 0xfffffffe and takes the else branch.
        if (mask0 == 0xfffffffc.toInt()) {
            return HandleCarRental(
                event = eventVar,
                reward = rewardVar
            )
        } else {
            val localConstructor: Constructor<HandleCarRental>? = constructorRef

            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<HandleCarRental> =
                if (localConstructor == null) {
                    // Kotlin's synthetic default constructor takes the properties, then the mask,
                    // then a marker; a set bit makes the matching parameter take its default of
                    // null.
                    val newLocalConstructor: Constructor<HandleCarRental> = HandleCarRental::class.java
                        .getDeclaredConstructor(EventHandle::class.java, HandleCarRental.Reward::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    // Concurrent first calls may each look up the constructor, and any of the
                    // stored results works the same.
                    constructorRef = newLocalConstructor
                    newLocalConstructor
                } else {
                    localConstructor
                }
            return constructor.newInstance(eventVar, rewardVar, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: HandleCarRental?) {
        if (value_ == null) {
            // A null value is rejected here; nullable values need the adapter to be wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written, and the nested adapter decides how a null value is
        // written.
        writer.name("event")
        nullableEventHandleAdapter.toJson(writer, value_.event)
        writer.name("reward")
        nullableRewardAdapter.toJson(writer, value_.reward)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HandleCarRental)"
}

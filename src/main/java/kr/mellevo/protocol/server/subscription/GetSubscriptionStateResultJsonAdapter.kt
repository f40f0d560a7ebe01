/*
 * Converts GetSubscriptionStateResult to and from JSON under the keys id, state and label, passing
 * each value to an adapter obtained from the given Moshi. fromJson gathers the fields and records
 * in mask0 whether id appeared. It then calls the primary constructor, or, when id is absent,
 * looks up the Kotlin default-argument constructor by reflection so that id takes its declared
 * default. That constructor is cached in constructorRef after the first lookup.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.StringValue

class GetSubscriptionStateResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSubscriptionStateResult>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this order, and the branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "state", "label")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(),
        "id")

    private val subscriptionStateAdapter: JsonAdapter<SubscriptionState> = moshi.adapter(SubscriptionState::class.java,
        emptySet(), "state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    /**
     * Volatile makes a constructor cached by one thread visible to the others, and a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetSubscriptionStateResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetSubscriptionStateResult)"

    override fun fromJson(reader: JsonReader): GetSubscriptionStateResult {
        reader.beginObject()
        var id: StringValue? = null
        var state: SubscriptionState? = null
        var label: String? = null
        // mask0 starts with every bit set. Bit 0 stands for id and stays set while id should come
        // from its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringValueAdapter.fromJson(reader)
                    // Clearing bit 0 records that the id key appeared, even with a JSON null
                    // value, so the value that was read is passed through instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A state or label key that is present with a null value fails here,
                    // separately from the missing-key checks after the loop.
                    state = subscriptionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                2 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input with all three keys leaves mask0 at 0xfffffffe and takes the direct call. An
        // input without id leaves it at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            state = state ?: throw Util.missingProperty("state", "state", reader)
            label = label ?: throw Util.missingProperty("label", "label", reader)
            return GetSubscriptionStateResult(
                id = id,
                state = state,
                label = label,
            )
        } else {
            // The extra Int and marker parameters match the Kotlin default-argument constructor,
            // which reads the mask to decide which arguments to replace with defaults. Null is
            // passed as the marker.
            val localConstructor: Constructor<GetSubscriptionStateResult> = this.constructorRef ?:
                    GetSubscriptionStateResult::class.java.getDeclaredConstructor(StringValue::class.java,
                    SubscriptionState::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // state and label have no defaults, so their absence still throws on this path.
            return localConstructor.newInstance(
                id,
                state ?: throw Util.missingProperty("state", "state", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriptionStateResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as in options, and each value goes through its own
        // adapter.
        writer.name("id")
        nullableStringValueAdapter.toJson(writer, value_.id)
        writer.name("state")
        subscriptionStateAdapter.toJson(writer, value_.state)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}

/*
 * Converts GetHandleRewardResult to and from a JSON object with the single key "reward", handing
 * the value to a nested Moshi adapter. While reading, a bit mask records whether the key appeared
 * and other keys are skipped. The result is then built directly, or through the Kotlin defaults
 * constructor found by reflection and cached in a volatile field.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetHandleRewardResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetHandleRewardResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reward")

    private val nullableRewardAdapter: JsonAdapter<HandleCarRental.Reward?> =
        moshi.adapter(HandleCarRental.Reward::class.java, emptySet(), "reward")

    @Volatile
    private var constructorRef: Constructor<GetHandleRewardResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetHandleRewardResult)"

    override fun fromJson(reader: JsonReader): GetHandleRewardResult {
        var reward: HandleCarRental.Reward? = null

        // Only bit 0 is used, and it stays set while "reward" has not been seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reward = nullableRewardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so "reward" was present; an empty object {} keeps
        // the mask at -1 and goes through the defaults constructor, which gives a null reward.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetHandleRewardResult(
                reward = reward
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GetHandleRewardResult> =
                this.constructorRef ?:
                GetHandleRewardResult::class.java.getDeclaredConstructor(HandleCarRental.Reward::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Passing the mask makes the constructor apply the default for reward, and the
            // trailing null fills its marker parameter.
            return localConstructor.newInstance(reward,
                    mask0, null)
        }
    }

    /**
     * Throws on a null value instead of writing JSON null, so callers wanting nulls need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: GetHandleRewardResult?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reward")
        nullableRewardAdapter.toJson(writer, value_.reward)
        writer.endObject()
    }
}

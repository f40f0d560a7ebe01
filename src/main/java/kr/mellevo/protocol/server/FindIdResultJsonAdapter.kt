/*
 * Reads and writes FindIdResult as a JSON object with one optional key, userIdAndMemberTypes,
 * whose list value goes through a list adapter taken from the Moshi instance. fromJson uses a bit
 * mask to track whether the key appeared. If it did, fromJson calls the plain constructor.
 * Otherwise it calls a reflected constructor that takes the mask and applies the Kotlin default.
 * toJson always writes the key, even when the list is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindIdResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FindIdResult>() {

    /**
     * Caches the reflected defaults constructor. It is volatile so that a lookup made on one
     * thread is seen by others, though two threads may each perform the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<FindIdResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("userIdAndMemberTypes")

    private val nullableListOfUserIdAndMemberTypeAdapter: JsonAdapter<List<UserIdAndMemberType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            UserIdAndMemberType::class.java), emptySet(), "userIdAndMemberTypes")

    override fun fromJson(reader: JsonReader): FindIdResult {
        // A set bit 0 means the parameter is still missing, so all ones (-1) is the starting
        // state.
        var mask = -1
        var userIdAndMemberTypes: List<UserIdAndMemberType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userIdAndMemberTypes = nullableListOfUserIdAndMemberTypeAdapter.fromJson(reader)
                    // Mark the defaulted parameter as present
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives 0xfffffffe, which means the key was read, even if its value
        // was null.
        if (mask == 0xfffffffe.toInt()) {
            return FindIdResult(
                userIdAndMemberTypes = userIdAndMemberTypes
            )
        }
        // Some defaulted parameters are absent: use the synthetic defaults constructor
        val localConstructor: Constructor<FindIdResult> = this.constructorRef
            ?: FindIdResult::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and mask bit 0 tells the constructor to
        // use the default for the list.
        return localConstructor.newInstance(userIdAndMemberTypes, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FindIdResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userIdAndMemberTypes")
        nullableListOfUserIdAndMemberTypeAdapter.toJson(writer, value_.userIdAndMemberTypes)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("FindIdResult").append(')')
        }
}

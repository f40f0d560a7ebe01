/*
 * Maps DrivingFee to and from a JSON object whose only recognized key is "entries", and delegates
 * the list to a Moshi adapter for List<DrivingFeeEntry>. Parsing clears bit 0 of a mask when that
 * key is read. The mask then chooses between a direct constructor call and a lazily cached
 * reflective constructor that fills the default for an absent list. Writing emits the key
 * unconditionally.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrivingFeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrivingFee>() {

    private val options: JsonReader.Options = JsonReader.Options.of("entries")

    private val nullableListOfDrivingFeeEntryAdapter: JsonAdapter<List<DrivingFeeEntry>?> =
        moshi.adapter<List<DrivingFeeEntry>?>(Types.newParameterizedType(List::class.java, DrivingFeeEntry::class.java), kotlin.collections.emptySet(), "entries")

    @Volatile
    private var constructorRef: Constructor<DrivingFee>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DrivingFee)"

    override fun fromJson(reader: JsonReader): DrivingFee {
        // Starts at -1 (all bits set); the value -2 after the loop means "entries" was seen,
        // whether its value was a list or null.
        var localMask: Int = -1
        var entries: List<DrivingFeeEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entries = nullableListOfDrivingFeeEntryAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Any other key, together with its value, is consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was supplied, so the ordinary constructor is enough.
        if (localMask == 0xfffffffe.toInt()) {
            return DrivingFee(
                entries = entries
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic default-arguments constructor.
            val localConstructor: Constructor<DrivingFee> = this.constructorRef ?: DrivingFee::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 0 still set tells the defaults constructor to replace the null entries argument
            // with the property's default value.
            return localConstructor.newInstance(
                entries,
                localMask,
                null
            )
        }
    }

    /**
     * Throws on a null DrivingFee; nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: DrivingFee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        nullableListOfDrivingFeeEntryAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }
}

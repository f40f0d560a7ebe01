/*
 * Converts DrivingFeeChargedItem to and from a JSON object that has one optional "entries" key.
 * The list itself is handed to a Moshi adapter for List<DrivingFeeChargedItemEntry>. fromJson
 * keeps a bit mask that records whether "entries" was read. If it was, the Kotlin constructor is
 * called directly; if not, a cached reflective constructor lets the class apply its own default.
 * toJson always writes the key, passing the list to the list adapter even when it is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrivingFeeChargedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrivingFeeChargedItem>() {

    /**
     * Key index 0 is "entries"; selectName returns -1 for any other key name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entries")

    private val nullableListOfDrivingFeeChargedItemEntryAdapter:
        JsonAdapter<List<DrivingFeeChargedItemEntry>?> = moshi.adapter<List<DrivingFeeChargedItemEntry>?>(Types.newParameterizedType(List::class.java, DrivingFeeChargedItemEntry::class.java), kotlin.collections.emptySet(), "entries")

    @Volatile
    private var constructorRef: Constructor<DrivingFeeChargedItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DrivingFeeChargedItem)"

    override fun fromJson(reader: JsonReader): DrivingFeeChargedItem {
        // All bits start set, and reading "entries" clears bit 0. The mask ends as -2 (0xfffffffe)
        // exactly when the key was present, even if its value was JSON null.
        var localMask: Int = -1
        var entries: List<DrivingFeeChargedItemEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entries = nullableListOfDrivingFeeChargedItemEntryAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (localMask == 0xfffffffe.toInt()) {
            return DrivingFeeChargedItem(
                entries = entries
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic default-arguments constructor.
            val localConstructor: Constructor<DrivingFeeChargedItem> = this.constructorRef ?: DrivingFeeChargedItem::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask goes in as the defaults bitmask: bit 0 is still set, so the constructor
            // ignores the null passed for entries and uses the declared default; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                entries,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrivingFeeChargedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        nullableListOfDrivingFeeChargedItemEntryAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }
}

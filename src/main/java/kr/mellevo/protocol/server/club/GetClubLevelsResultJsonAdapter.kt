/*
 * Converts GetClubLevelsResult to and from a JSON object with one "levels" key, passing the list
 * to Moshi's List<ClubLevel> adapter. fromJson records in a bit mask whether the key appeared. It
 * then calls the plain constructor, or Kotlin's default-argument constructor, which is found by
 * reflection once and then cached. toJson always writes the key, even when the list is null.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetClubLevelsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetClubLevelsResult>() {
    /**
     * selectName returns 0 for "levels" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("levels")

    private val nullableListOfClubLevelAdapter: JsonAdapter<List<ClubLevel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ClubLevel::class.java), emptySet(),
        "levels")


    @Volatile
    private var constructorRef: Constructor<GetClubLevelsResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetClubLevelsResult)"

    override fun fromJson(reader: JsonReader): GetClubLevelsResult {
        var levels: List<ClubLevel>? = null
        // -1 sets every bit, so each parameter takes its default until its key is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated key overwrites the earlier list, and a JSON null still counts as
                    // present.
                    levels = this.nullableListOfClubLevelAdapter.fromJson(reader)
                    mask = mask and 4294967294L.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "levels" was present, so the value can be passed to the constructor directly
        if (mask == 4294967294L.toInt()) {
            return GetClubLevelsResult(levels)
        }
        // Otherwise the synthetic constructor fills in the default for the missing value
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef =
            GetClubLevelsResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef!!
        }
        // The set bits in mask tell the constructor which arguments to replace with defaults; the
        // trailing null fills the marker slot.
        var instance: GetClubLevelsResult = constructorRef.newInstance(levels, mask, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: GetClubLevelsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("levels")
        this.nullableListOfClubLevelAdapter.toJson(writer, value_.levels)
        writer.endObject()
    }
}

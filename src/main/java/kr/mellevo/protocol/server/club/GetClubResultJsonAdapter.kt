/*
 * Turns a JSON object with an optional "club" field into a GetClubResult and back, handing the
 * club value to Moshi's adapter for MellevoClub. While reading, a bitmask records whether "club"
 * was present. If it was, the plain constructor is called. If it was not, a cached reflective
 * constructor lets GetClubResult apply its own default for club.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetClubResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetClubResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("club")

    private val nullableMellevoClubAdapter: JsonAdapter<MellevoClub?> =
            moshi.adapter(MellevoClub::class.java, emptySet(), "club")

    /**
     * Caches the reflective constructor. Concurrent first reads may each look it up, and whichever
     * one is stored serves later calls.
     */
    @Volatile
    private var constructorRef: Constructor<GetClubResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetClubResult)"

    override fun fromJson(reader: JsonReader): GetClubResult {
        var club: MellevoClub? = null
        // Bit 0 set means club still needs its default. The mask starts at -1 with every bit set,
        // and reading "club", even as null, clears bit 0 to give 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    club = nullableMellevoClubAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetClubResult(
                club = club
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                GetClubResult::class.java.getDeclaredConstructor(
                        MellevoClub::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments are club, then the mask, then null for the marker slot. For input {}
            // the mask stays -1, so bit 0 tells the constructor to use the default.
            return localConstructor.newInstance(
                club,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetClubResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("club")
        nullableMellevoClubAdapter.toJson(writer, value_.club)
        writer.endObject()
    }
}

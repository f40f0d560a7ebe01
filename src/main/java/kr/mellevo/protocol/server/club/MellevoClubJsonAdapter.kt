/*
 * Reads a JSON object with "level", "state" and "totalDistance" into a MellevoClub and writes it
 * back in that order, with each value going through its own Moshi adapter. State and totalDistance
 * are required, so an explicit null or a missing name throws. Level may be absent; a bitmask
 * tracks this so that a reflective constructor can supply its null default.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MellevoClubJsonAdapter(moshi: Moshi) : JsonAdapter<MellevoClub>() {
    /**
     * The name order fixes the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "state", "totalDistance")

    private val nullableClubLevelAdapter: JsonAdapter<ClubLevel?> =
            moshi.adapter(ClubLevel::class.java, emptySet(), "level")

    private val stateAdapter: JsonAdapter<MellevoClub.State> =
            moshi.adapter(MellevoClub.State::class.java, emptySet(), "state")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "totalDistance")

    @Volatile
    private var constructorRef: Constructor<MellevoClub>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MellevoClub)"

    override fun fromJson(reader: JsonReader): MellevoClub {
        var level: ClubLevel? = null
        var state: MellevoClub.State? = null
        var totalDistance: Int? = null
        // Bit 0 stands for level and stays set unless "level" appears. For example,
        // {"state":"ACTIVE","totalDistance":5} leaves the mask at -1 and takes the reflective
        // path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    level = nullableClubLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A JSON null here throws at once, unlike level, which accepts null.
                1 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                2 -> totalDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDistance", "totalDistance",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only level has a default, so a cleared bit 0 alone means every defaulted value was read.
        // The required values are still checked for absence below.
        if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
            return MellevoClub(
                level = level,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                totalDistance = totalDistance ?: throw Util.missingProperty("totalDistance", "totalDistance", reader)
            )
        } else {
                // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    MellevoClub::class.java.getDeclaredConstructor(
                            ClubLevel::class.java,
                            MellevoClub.State::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
            // The arguments follow the constructor found above: the three properties, then the
            // mask as the extra Int, then null for the marker.
            return localConstructor.newInstance(
                level,
                state ?: throw Util.missingProperty("state", "state", reader),
                totalDistance ?: throw Util.missingProperty("totalDistance", "totalDistance", reader),
                mask0, null
                )
        }
    }

    /**
     * A null value must be handled by a nullSafe wrapper, since this adapter writes only objects.
     */
    override fun toJson(writer: JsonWriter, value_: MellevoClub?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        nullableClubLevelAdapter.toJson(writer, value_.level)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("totalDistance")
        intAdapter.toJson(writer, value_.totalDistance)
        writer.endObject()
    }
}

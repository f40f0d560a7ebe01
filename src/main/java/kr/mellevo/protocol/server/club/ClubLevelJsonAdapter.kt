/*
 * Converts ClubLevel objects to and from JSON objects for Moshi. fromJson reads each known key
 * into a local through a per-type delegate adapter, and it rejects explicit nulls and absent keys
 * for the required fields. It also records in a bit mask whether endDistance appeared. When it
 * did, the primary constructor is called directly; otherwise a reflected constructor that takes
 * the mask is used, so the declared default for endDistance applies. toJson writes all six keys
 * back in declaration order.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Int32Value
import java.lang.reflect.Constructor

class ClubLevelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ClubLevel>() {

    /**
     * Key order matters: selectName returns the position in this list, and the when branches in
     * fromJson match on that position, so reordering entries must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "startDistance",
            "endDistance",
            "encouragementText",
            "isVip"
    )

    /**
     * One String adapter is shared by id, name and encouragementText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "startDistance")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(Int32Value::class.java, emptySet(), "endDistance")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isVip")

    /**
     * Filled on first use of the mask path and reused afterwards; volatile makes a stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ClubLevel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClubLevel)"

    override fun fromJson(reader: JsonReader): ClubLevel {
        var id: String? = null
        var name: String? = null
        var startDistance: Int? = null
        var endDistance: Int32Value? = null
        var encouragementText: String? = null
        var isVip: Boolean? = null
        // Each set bit marks a constructor parameter left at its default; starting at -1 sets
        // every bit, and bit 3 (endDistance, the fourth parameter) is the only one ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values instead of failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> startDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDistance", "startDistance", reader)
                3 -> {
                    endDistance = nullableInt32ValueAdapter.fromJson(reader)
                    // Bit 3 is cleared whenever the key is present, even with a JSON null value,
                    // so an explicit null is passed through instead of the default.
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> encouragementText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encouragementText",
                        "encouragementText", reader)
                5 -> isVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "isVip", reader)
            }
        }
        reader.endObject()
        // Example: an object with all six keys leaves mask0 at 0xfffffff7 and takes this direct
        // path; omitting endDistance leaves it at -1 and takes the reflective path below.
        if (mask0 == 0xfffffff7L.toInt()) {
            return ClubLevel(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    startDistance = startDistance ?: throw Util.missingProperty("startDistance", "startDistance", reader),
                    encouragementText = encouragementText ?: throw Util.missingProperty("encouragementText", "encouragementText",
                            reader),
                    isVip = isVip ?: throw Util.missingProperty("isVip", "isVip", reader),
                    endDistance = endDistance
            )
        } else {
            // The parameter list mirrors the data class properties plus a trailing int mask and a
            // marker, the shape Kotlin gives the synthetic constructor for default arguments, so
            // it must change whenever ClubLevel's properties change.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                ClubLevel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java,
                    Int32Value::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields still throw missingProperty when absent; endDistance is passed as
            // null and replaced by its default because its mask bit is set.
            return constructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    startDistance ?: throw Util.missingProperty("startDistance", "startDistance", reader),
                    endDistance,
                    encouragementText ?: throw Util.missingProperty("encouragementText", "encouragementText", reader),
                    isVip ?: throw Util.missingProperty("isVip", "isVip", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClubLevel?) {
        if (value_ == null) {
            // Null is rejected here; callers needing nullable values wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("startDistance")
        intAdapter.toJson(writer, value_.startDistance)
        writer.name("endDistance")
        nullableInt32ValueAdapter.toJson(writer, value_.endDistance)
        writer.name("encouragementText")
        stringAdapter.toJson(writer, value_.encouragementText)
        writer.name("isVip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.endObject()
    }
}

/*
 * Converts Coupon objects to and from JSON objects with six keys, using Moshi sub-adapters built
 * once per instance for strings, a nullable string list and longs. fromJson matches keys by index
 * against a fixed options table, rejects JSON null for every field but conditions, and skips
 * unknown keys. A bit mask records whether conditions appeared. If it did, Coupon's primary
 * constructor is called; if not, a reflected defaults constructor, cached in constructorRef, lets
 * Coupon fill in conditions itself.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {
    /**
     * Index order here fixes the numbers matched in fromJson's when: 0 for code through 5 for
     * expiresAt, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "description",
        "conditions", "startAt", "expiresAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "conditions")
    /**
     * Shared by startAt and expiresAt; it yields a boxed Long, so a JSON null comes back as null
     * and is then rejected in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startAt")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Coupon").append(')')
    }

    // Synthetic defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<Coupon>? = null

    override fun fromJson(reader: JsonReader): Coupon {
        var code: String? = null
        var name: String? = null
        var description: String? = null
        var startAt: Long? = null
        var expiresAt: Long? = null
        var conditions: List<String>? = null

        // Bit 3 is cleared once "conditions" has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> {
                    conditions = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 3 even when the value read is null, so an explicit null counts as
                    // present and is passed on rather than replaced by the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> startAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startAt", "startAt", reader)
                5 -> expiresAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        // Example: with conditions read, -1 and 0xfffffff7 gives 0xfffffff7, so the primary
        // constructor runs; without it mask0 stays -1 with bit 3 set and the defaults path is
        // taken. A missing required field throws in either branch.
        return if (mask0 == 0xfffffff7.toInt()) {
            Coupon(
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                conditions,
                startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
                expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
            )
        } else {
            // The parameter list is the six fields plus the int mask and the marker type; the
            // lookup happens only when this branch is first needed.
            val localConstructor: Constructor<Coupon> = this.constructorRef
                ?: Coupon::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, List::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 with bit 3 set tells Coupon
            // to use its own default for conditions.
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                conditions,
                startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
                expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes the same keys fromJson accepts, in a fixed order, so its output can be read back by
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: Coupon?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("conditions")
        nullableListOfStringAdapter.toJson(writer, value_.conditions)

        writer.name("startAt")
        longAdapter.toJson(writer, value_.startAt)

        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)

        writer.endObject()
    }
}

/*
 * Converts Itinerary.Block to and from a JSON object whose only known key is longTermContract, and
 * reads or writes that value through a nullable adapter. fromJson skips unknown keys and uses bit
 * 0 of a mask to note whether longTermContract appeared. If it did, the constructor is called
 * directly; if not, a defaults constructor is called through reflection, cached after the first
 * lookup, so the class's default applies. toJson always writes the single key and rejects a null
 * Block.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Itinerary_BlockJsonAdapter(moshi: Moshi) : JsonAdapter<Itinerary.Block>() {
    private val options: JsonReader.Options = JsonReader.Options.of("longTermContract")
    private val nullableLongTermContractAdapter: JsonAdapter<LongTermContract?> =
        moshi.adapter(LongTermContract::class.java, emptySet(), "longTermContract")

    /**
     * Volatile so that a constructor found by one thread is seen by others; a race on the first
     * lookup only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Itinerary.Block>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("Itinerary.Block").append(')')
    }

    override fun fromJson(reader: JsonReader): Itinerary.Block {
        // Starts with all bits set; only bit 0, for longTermContract, is ever cleared.
        var mask0 = -1
        var longTermContract: LongTermContract? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears bit 0, so the result holds null rather than
                    // the default.
                    longTermContract = nullableLongTermContractAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves mask0 at -1, fails this test and takes the reflective path,
        // where the set bit 0 selects the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return Itinerary.Block(
                longTermContract = longTermContract,
            )
        }
        // The parameter was absent; the synthetic constructor fills in its default from the mask.
        val localConstructor = this.constructorRef ?: Itinerary.Block::class.java.getDeclaredConstructor(
            LongTermContract::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // The null fills the marker parameter, and mask0 tells the constructor which argument to
        // default.
        return localConstructor.newInstance(
            longTermContract,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Itinerary.Block?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longTermContract")
        // A null longTermContract is written as JSON null, subject to the writer's serializeNulls
        // setting.
        nullableLongTermContractAdapter.toJson(writer, value_.longTermContract)
        writer.endObject()
    }
}

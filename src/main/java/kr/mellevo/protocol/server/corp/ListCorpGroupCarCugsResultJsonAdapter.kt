/*
 * Converts ListCorpGroupCarCugsResult to and from a JSON object with one optional listCarCugs
 * field, and delegates the list to a Moshi List<CorpGroupCarCug> adapter. While reading, a bit
 * mask records which fields appeared. If every field appeared, the primary constructor is used.
 * Otherwise the Kotlin default-arguments constructor is looked up by reflection, cached, and given
 * the mask, so absent fields keep their declared defaults.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListCorpGroupCarCugsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListCorpGroupCarCugsResult>() {

    /**
     * Set on the first read that lacks listCarCugs and reused after that. It is volatile so that a
     * value stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ListCorpGroupCarCugsResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("listCarCugs")
    private val nullableListOfCorpGroupCarCugAdapter: JsonAdapter<List<CorpGroupCarCug>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CorpGroupCarCug::class.java), emptySet(), "listCarCugs")

    override fun toString() = "GeneratedJsonAdapter(ListCorpGroupCarCugsResult)"

    override fun fromJson(reader: JsonReader): ListCorpGroupCarCugsResult {
        var listCarCugs: List<CorpGroupCarCug>? = null
        // Bit cleared for each property present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    listCarCugs = nullableListOfCorpGroupCarCugAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied, just like a list.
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
        // If the key appeared, mask0 is 0xfffffffe and the primary constructor is used. If it was
        // absent, mask0 stays -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return ListCorpGroupCarCugsResult(
                listCarCugs = listCarCugs
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<ListCorpGroupCarCugsResult> = this.constructorRef
            ?: ListCorpGroupCarCugsResult::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Mask -1 has bit 0 set, which tells the synthetic constructor to use the default null for
        // listCarCugs. The trailing null fills the marker parameter.
        return localConstructor.newInstance(listCarCugs, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpGroupCarCugsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listCarCugs")
        nullableListOfCorpGroupCarCugAdapter.toJson(writer, value_.listCarCugs)
        writer.endObject()
    }

}

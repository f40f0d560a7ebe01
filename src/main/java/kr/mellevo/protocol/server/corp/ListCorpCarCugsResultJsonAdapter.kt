/*
 * Reads and writes ListCorpCarCugsResult as JSON through Moshi, handing the list field to a
 * list-of-CorpCarCug adapter. While reading, fromJson records in a bit mask whether the
 * listCorpCarCugs key appeared. If it did, the result is built directly; if not, it is built
 * through the class's synthetic defaults constructor, which is looked up once and then cached.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "RedundantLambdaArrow")
class ListCorpCarCugsResultJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpCarCugsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("listCorpCarCugs")

    private val nullableListOfCorpCarCugAdapter: JsonAdapter<List<CorpCarCug>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CorpCarCug::class.java),
            emptySet(),
            "listCorpCarCugs"
        )

    override fun fromJson(reader: JsonReader): ListCorpCarCugsResult {
        var listCorpCarCugs: List<CorpCarCug>? = null
        // Bit 0 of mask0 stays set while listCorpCarCugs is unseen. Clearing it marks the field as
        // supplied, turning -1 into 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as supplied and leaves the field null.
                    listCorpCarCugs = nullableListOfCorpCarCugAdapter.fromJson(reader)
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
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ListCorpCarCugsResult(
                listCorpCarCugs = listCorpCarCugs ?: null
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ListCorpCarCugsResult> = this.constructorRef ?:
                ListCorpCarCugsResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed with bit 0 still set, which tells the defaults constructor to use
            // the declared default of null; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                listCorpCarCugs,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpCarCugsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listCorpCarCugs")
        // The name is always written, and a null list is handed to the delegate adapter as is.
        nullableListOfCorpCarCugAdapter.toJson(writer, value_.listCorpCarCugs)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListCorpCarCugsResult)"
    }

    @Volatile
    private var constructorRef: Constructor<ListCorpCarCugsResult>? = null
}

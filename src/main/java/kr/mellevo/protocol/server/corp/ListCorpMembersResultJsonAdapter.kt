/*
 * Converts ListCorpMembersResult to and from JSON objects with three keys. Both page numbers are
 * required, while listCorpMembers may be absent, in which case the class default of null is used.
 * Reading tracks which optional fields were seen in a bit mask, and that mask decides which
 * constructor builds the result.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ListCorpMembersResultJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpMembersResult>() {

    /**
     * The index of each name here is the number selectName returns, which the when branches in
     * fromJson match on.
     */
    private val options = JsonReader.Options.of("listCorpMembers", "currentPage", "totalPage")

    private val nullableListOfCorpMemberAdminViewAdapter = moshi.adapter<List<CorpMemberAdminView>?>(
        Types.newParameterizedType(List::class.java, CorpMemberAdminView::class.java),
        emptySet(),
        "listCorpMembers"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "currentPage")

    /**
     * Caches the reflective constructor lookup; if two threads race, each repeats the lookup and
     * one result is kept, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<ListCorpMembersResult>? = null

    override fun fromJson(reader: JsonReader): ListCorpMembersResult {

        var listCorpMembers: List<CorpMemberAdminView>? = null
        var currentPage: Int? = null
        var totalPage: Int? = null
        // Starts with all bits set; bit 0 stays set while listCorpMembers is unseen and is cleared
        // once it is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // fallback if name not found
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    listCorpMembers = nullableListOfCorpMemberAdminViewAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null counts as
                    // present rather than defaulted.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                // A JSON null here fails at once, while a missing key fails only after the object
                // ends; a repeated key keeps its last value.
                1 -> currentPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPage", "currentPage", reader)

                2 -> totalPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPage", "totalPage", reader)

            }
        }
        reader.endObject()

        // -1 with bit 0 cleared is 0xFFFFFFFE, meaning every optional field was read, so the plain
        // constructor is enough.
        if (mask == 0xFFFFFFFE.toInt()) {
            return ListCorpMembersResult(
                listCorpMembers,
                currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
                totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader)
            )
        }

        // Otherwise the synthetic defaults constructor takes the fields, then the mask as an Int,
        // then a marker, which explains the third Int type.
        val localConstructor = constructorRef ?: ListCorpMembersResult::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // With bit 0 still set in the mask, the constructor ignores the passed null and applies
        // the declared default for listCorpMembers.
        return localConstructor.newInstance(
            listCorpMembers,
            currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
            totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader),
            mask,
            null
        )
    }

    /**
     * Writes all three keys in a fixed order, handing a null list to the list adapter rather than
     * skipping the key.
     */
    override fun toJson(writer: JsonWriter, value_: ListCorpMembersResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("listCorpMembers")
        nullableListOfCorpMemberAdminViewAdapter.toJson(writer, value_.listCorpMembers)

        writer.name("currentPage")
        intAdapter.toJson(writer, value_.currentPage)

        writer.name("totalPage")
        intAdapter.toJson(writer, value_.totalPage)

        writer.endObject()
    }

    override fun toString() = buildString(44) {
        append("GeneratedJsonAdapter(").append("ListCorpMembersResult").append(')')
    }

}

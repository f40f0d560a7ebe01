/*
 * Converts ListCorpGroupsAdminViewResult to and from a JSON object with Moshi. fromJson matches
 * each key against the options table, reads values through the list adapter and the shared Int
 * adapter, and skips unknown keys. It records in mask0 whether listCorpGroups appeared. If it did,
 * the primary constructor is called directly. If not, a synthetic default-argument constructor
 * supplies the default; it is found by reflection and cached in constructorRef. toJson writes the
 * three keys in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ListCorpGroupsAdminViewResultJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpGroupsAdminViewResult>() {

    /**
     * selectName returns 0, 1 or 2 in this order, so the when branches in fromJson must follow the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "listCorpGroups",
        "currentPage",
        "totalPage",
    )

    /**
     * Declared nullable to match the property, so a null result is stored as is rather than
     * rejected here.
     */
    private val nullableListOfCorpGroupAdminViewAdapter: JsonAdapter<List<CorpGroupAdminView>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CorpGroupAdminView::class.java,
            ),
            emptySet(),
            "listCorpGroups",
        )

    /**
     * Shared by currentPage and totalPage; the last argument only labels the adapter in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "currentPage",
    )

    @Volatile
    private var constructorRef: Constructor<ListCorpGroupsAdminViewResult>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ListCorpGroupsAdminViewResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ListCorpGroupsAdminViewResult {
        var listCorpGroups: List<CorpGroupAdminView>? = null
        var currentPage: Int? = null
        var totalPage: Int? = null
        // A cleared bit marks a parameter read from JSON, so its default is not applied
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    listCorpGroups = nullableListOfCorpGroupAdminViewAdapter.fromJson(reader)
                    // Clears bit 0, which belongs to listCorpGroups; for example, -1 becomes
                    // 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null for a non-null Int is an error, unlike an absent key,
                    // which is caught after the loop.
                    currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentPage",
                        "currentPage",
                        reader,
                    )
                }
                2 -> {
                    totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPage",
                        "totalPage",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Only bit 0 ever changes, so this holds exactly when listCorpGroups was read and no
        // default is needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            ListCorpGroupsAdminViewResult(
                listCorpGroups = listCorpGroups,
                currentPage = currentPage ?: throw Util.missingProperty(
                    "currentPage",
                    "currentPage",
                    reader,
                ),
                totalPage = totalPage ?: throw Util.missingProperty(
                    "totalPage",
                    "totalPage",
                    reader,
                ),
            )
        } else {
            // The synthetic constructor takes the three values, the mask and a marker; a set bit 0
            // makes it use the declared default for listCorpGroups.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ListCorpGroupsAdminViewResult> =
                constructorRef ?:
                    ListCorpGroupsAdminViewResult::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                listCorpGroups,
                currentPage ?: throw Util.missingProperty(
                    "currentPage",
                    "currentPage",
                    reader,
                ),
                totalPage ?: throw Util.missingProperty(
                    "totalPage",
                    "totalPage",
                    reader,
                ),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpGroupsAdminViewResult?) {
        // Null input throws here; callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listCorpGroups")
        nullableListOfCorpGroupAdminViewAdapter.toJson(writer, value_.listCorpGroups)
        writer.name("currentPage")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("totalPage")
        intAdapter.toJson(writer, value_.totalPage)
        writer.endObject()
    }
}

/*
 * Converts ListCorpUnPaidResult to and from JSON objects with Moshi. fromJson matches each key
 * against options and passes its value to an Int adapter or a nullable list adapter. A bitmask
 * records whether the list key was present. If it was, the primary constructor builds the result;
 * if not, the Kotlin defaults constructor builds it, which is looked up once and kept in
 * constructorRef. toJson writes both properties in options order and rejects a null value.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ListCorpUnPaidResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListCorpUnPaidResult>() {

    /**
     * selectName returns 0 for totalUnPaidAmount, 1 for listCorpUnPaidView and -1 for any other
     * name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalUnPaidAmount", "listCorpUnPaidView")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "totalUnPaidAmount"
    )

    private val nullableListOfCorpUnPaidAdminViewAdapter: JsonAdapter<List<CorpUnPaidAdminView>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CorpUnPaidAdminView::class.java),
            emptySet(),
            "listCorpUnPaidView"
        )

    // Cached defaults constructor, used when optional properties are absent from the JSON.
    @Volatile
    private var constructorRef: Constructor<ListCorpUnPaidResult>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ListCorpUnPaidResult)"

    override fun fromJson(reader: JsonReader): ListCorpUnPaidResult {
        // Null here means the amount key has not been read yet, so the build step can tell a
        // missing key from a present one.
        var totalUnPaidAmount: Int? = null
        var listCorpUnPaidView: List<CorpUnPaidAdminView>? = null
        // Bit cleared for each defaulted parameter that was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the amount throws at once instead of counting as absent; if the
                // key repeats, the later value wins.
                0 ->
                    totalUnPaidAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalUnPaidAmount", "totalUnPaidAmount", reader)
                1 -> {
                    listCorpUnPaidView = nullableListOfCorpUnPaidAdminViewAdapter.fromJson(reader)
                    // -1 and -3 gives -3, so only bit 1, the list parameter's default flag, is
                    // cleared; this happens even when the list value itself is JSON null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means the list key was read, so no parameter needs its default;
        // {"totalUnPaidAmount":5} leaves the mask at -1 and falls through.
        if (mask0 == 0xfffffffd.toInt()) {
            return ListCorpUnPaidResult(
                totalUnPaidAmount = totalUnPaidAmount
                    ?: throw Util.missingProperty("totalUnPaidAmount", "totalUnPaidAmount", reader),
                listCorpUnPaidView = listCorpUnPaidView
            )
        }
        // The trailing Int parameter takes the mask, and a set bit 1 gives listCorpUnPaidView its
        // default of null.
        val localConstructor: Constructor<ListCorpUnPaidResult> = this.constructorRef
            ?: ListCorpUnPaidResult::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the marker parameter; a missing amount still throws because it has
        // no default.
        return localConstructor.newInstance(
            totalUnPaidAmount
                ?: throw Util.missingProperty("totalUnPaidAmount", "totalUnPaidAmount", reader),
            listCorpUnPaidView,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpUnPaidResult?) {
        // A null value throws here; a nullable result has to go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalUnPaidAmount")
        intAdapter.toJson(writer, value_.totalUnPaidAmount)
        // The list key is written on every call, even when the property is null.
        writer.name("listCorpUnPaidView")
        nullableListOfCorpUnPaidAdminViewAdapter.toJson(writer, value_.listCorpUnPaidView)
        writer.endObject()
    }
}

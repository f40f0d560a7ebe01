/*
 * Converts GetMenuAlertsParams to and from a JSON object with a single "ids" key, whose array is
 * handled by a list adapter from Moshi. fromJson clears a mask bit when "ids" is read. A present
 * key, even with a null value, goes through the primary constructor. An absent key goes through
 * the cached default-argument constructor, which applies the declared default.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetMenuAlertsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetMenuAlertsParams>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ids")
    /**
     * The adapter is requested for the parameterized type List<MenuAlertId>, so Moshi decodes each
     * element with the MenuAlertId adapter rather than as an untyped value.
     */
    private val nullableListOfMenuAlertIdAdapter: JsonAdapter<List<MenuAlertId>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuAlertId::class.java), emptySet(), "ids")

    @Volatile
    private var constructorRef: Constructor<GetMenuAlertsParams>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(GetMenuAlertsParams)"

    override fun fromJson(reader: JsonReader): GetMenuAlertsParams {
        reader.beginObject()
        var ids: List<MenuAlertId>? = null
        // Trace for {"ids":[]}: reading the key clears bit 0, giving 0xfffffffe and a direct
        // construction. For {"other":1}, the mask stays -1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ids = nullableListOfMenuAlertIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetMenuAlertsParams(
                ids = ids
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?:
            GetMenuAlertsParams::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(ids,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GetMenuAlertsParams?) {
        if (value == null) {
            // Null input is rejected here; callers must wrap this adapter with nullSafe to write a
            // null value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        nullableListOfMenuAlertIdAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}

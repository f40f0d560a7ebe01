/*
 * Converts GetMenuAlertsResult to and from a JSON object with Moshi, handing the "menuAlerts" list
 * to an adapter built by the given Moshi instance. Reading walks every key, skips unknown ones,
 * and uses a bit mask to record whether "menuAlerts" appeared. If it did, the primary constructor
 * gets the parsed value. If it did not, Kotlin's synthetic default-argument constructor is found
 * by reflection and cached, so the class's own default fills the property. Writing always emits
 * the key, even when the list is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetMenuAlertsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMenuAlertsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("menuAlerts")
    private val nullableListOfMenuAlertAdapter: JsonAdapter<List<MenuAlert>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MenuAlert::class.java), emptySet(), "menuAlerts"
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetMenuAlertsResult)"

    override fun fromJson(reader: JsonReader): GetMenuAlertsResult {
        var menuAlerts: List<MenuAlert>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    menuAlerts = nullableListOfMenuAlertAdapter.fromJson(reader)
                    // mask0 starts as -1, so all bits are set; clearing bit 0 marks the key as
                    // present even when its value was JSON null, e.g. -1 and 0xfffffffe gives
                    // 0xfffffffe.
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
        // This equality holds only if bit 0 was cleared, meaning the key was read at least once.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetMenuAlertsResult(
                menuAlerts = menuAlerts
            )
        } else {
            // The lookup is cached in the volatile field; concurrent first calls may each look it
            // up, and the last write wins.
            val localConstructor: Constructor<GetMenuAlertsResult> = this.constructorRef ?:
            GetMenuAlertsResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 0 still set in mask0 tells the synthetic constructor to use the default for
            // menuAlerts; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                menuAlerts,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMenuAlertsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menuAlerts")
        nullableListOfMenuAlertAdapter.toJson(writer, value_.menuAlerts)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<GetMenuAlertsResult>? = null
}

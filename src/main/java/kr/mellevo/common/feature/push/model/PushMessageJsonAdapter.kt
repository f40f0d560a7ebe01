/*
 * Converts PushMessage to and from a JSON object keyed notificationDto, delayTime and
 * channelSettings, with one Moshi adapter per field built once in the constructor. fromJson reads
 * the keys in any order and records in a bit mask which of the two defaulted fields appeared. When
 * both appeared it calls the plain constructor, otherwise it calls a reflective defaults
 * constructor. toJson always writes all three keys in a fixed order.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.common.feature.notification.model.NotificationChannelSetting
import kr.mellevo.common.feature.notification.model.NotificationDto

class PushMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushMessage>() {
    /**
     * Name table for selectName; its index order (0, 1, 2) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notificationDto", "delayTime",
    "channelSettings")

    private val notificationDtoAdapter: JsonAdapter<NotificationDto?> =
        moshi.adapter(NotificationDto::class.java, emptySet(), "notificationDto")

    private val delayTimeAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "delayTime")

    private val channelSettingsAdapter: JsonAdapter<NotificationChannelSetting> =
        moshi.adapter(NotificationChannelSetting::class.java, emptySet(), "channelSettings")

    // Cached synthetic constructor used when default values must be applied
    @Volatile
    private var constructorRef: Constructor<PushMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PushMessage)"

    override fun fromJson(reader: JsonReader): PushMessage {
        reader.beginObject()
        // Every bit starts set, and each defaulted field found in the JSON clears its own bit, so
        // the bits still set tell the defaults constructor which parameters to fill from their
        // declared defaults.
        var mask0 = -1
        var notificationDto: NotificationDto? = null
        var delayTime: Long? = null
        var channelSettings: NotificationChannelSetting? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notificationDto = notificationDtoAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so null is passed through
                    // instead of the default; for this field both are null anyway.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    delayTime = delayTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // channelSettings has no default and no mask bit: a JSON null throws here, and an
                // absent key throws after the loop.
                2 -> channelSettings = channelSettingsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channelSettings", "channelSettings", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both optional keys were seen, so bits 0 and 1 are cleared and the mask equals
        // 0xfffffffc; no defaults are needed and the ordinary constructor is used.
        if (mask0 == 0xfffffffc.toInt()) {
            return PushMessage(
                notificationDto = notificationDto,
                delayTime = delayTime,
                channelSettings = channelSettings ?: throw
                        Util.missingProperty("channelSettings", "channelSettings", reader)
            )
        } else {
            // Example: JSON holding only channelSettings leaves the mask at -1, so notificationDto
            // and delayTime both take their defaults. The Kotlin defaults constructor takes the
            // three values, the int mask and a marker argument. It is found by reflection once and
            // cached, and a race between threads only repeats the lookup.
            val localConstructor: Constructor<PushMessage> = this.constructorRef ?:
                    PushMessage::class.java.getDeclaredConstructor(NotificationDto::class.java,
                    Long::class.javaObjectType, NotificationChannelSetting::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter; the mask decides which of the earlier
            // arguments are replaced by defaults.
            return localConstructor.newInstance(
                notificationDto,
                delayTime,
                channelSettings ?: throw
                        Util.missingProperty("channelSettings", "channelSettings", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null message throws instead of being written as JSON null; null field values are handed to
     * their field adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: PushMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notificationDto")
        notificationDtoAdapter.toJson(writer, value_.notificationDto)
        writer.name("delayTime")
        delayTimeAdapter.toJson(writer, value_.delayTime)
        writer.name("channelSettings")
        channelSettingsAdapter.toJson(writer, value_.channelSettings)
        writer.endObject()
    }
}

/*
 * Converts NotificationChannelSetting to and from JSON objects for Moshi. fromJson accepts the
 * fields in any order, keeps them in nullable locals, and builds the data class only after
 * endObject, so missing fields are found once the whole object has been read. toJson writes all
 * ten fields in declaration order. The typed adapters are fetched once from the given Moshi in the
 * constructor and reused in both directions, and the Int and Boolean adapters are each shared by
 * every field of that type.
 */
package kr.mellevo.common.feature.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NotificationChannelSettingJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationChannelSetting>() {
  /**
   * The order of these names must match the indexes in fromJson's when branches, because
   * selectName returns the position of the matched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelName", "id", "importance",
      "enableLight", "lightColorResId", "vibrationPattern", "enableVibration", "showBadge",
      "lockScreenVisibility", "groupId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "channelName")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enableLight")

  /**
   * The element type is the boxed Long, because a List cannot hold primitive longs.
   */
  private val longListAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "vibrationPattern")

  /**
   * This nullable adapter is separate from idAdapter because groupId, unlike id, may be null.
   */
  private val groupIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "groupId")

  override fun fromJson(reader: JsonReader): NotificationChannelSetting {
    // A local that is still null after the loop means the key never appeared, unless its field is
    // optional.
    var channelName: Int? = null
    var id: String? = null
    var importance: Int? = null
    var enableLight: Boolean? = null
    var lightColorResId: Int? = null
    var vibrationPattern: List<Long>? = null
    var enableVibration: Boolean? = null
    var showBadge: Boolean? = null
    var lockScreenVisibility: Int? = null
    var groupId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, before the rest of the
        // object is read.
        0 -> channelName = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName",
            "channelName", reader)

        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        2 -> importance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("importance",
            "importance", reader)

        3 -> enableLight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableLight",
            "enableLight", reader)

        4 -> lightColorResId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lightColorResId",
            "lightColorResId", reader)

        // An explicit null and an absent key both leave vibrationPattern null, and both are
        // accepted.
        5 -> vibrationPattern = longListAdapter.fromJson(reader)

        6 -> enableVibration = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableVibration",
            "enableVibration", reader)

        7 -> showBadge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showBadge",
            "showBadge", reader)

        8 -> lockScreenVisibility = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lockScreenVisibility",
            "lockScreenVisibility", reader)

        9 -> groupId = groupIdAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Every required field that never appeared throws here, and only the two optional fields pass
    // through as null.
    return NotificationChannelSetting(
        channelName = channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        importance = importance ?: throw Util.missingProperty("importance", "importance",
            reader),
        enableLight = enableLight ?: throw Util.missingProperty("enableLight", "enableLight",
            reader),
        lightColorResId = lightColorResId ?: throw Util.missingProperty("lightColorResId", "lightColorResId", reader),
        vibrationPattern = vibrationPattern,
        enableVibration = enableVibration ?: throw Util.missingProperty("enableVibration", "enableVibration", reader),
        showBadge = showBadge ?: throw Util.missingProperty("showBadge", "showBadge", reader),
        lockScreenVisibility = lockScreenVisibility ?: throw Util.missingProperty("lockScreenVisibility", "lockScreenVisibility", reader),
        groupId = groupId
    )
  }

  /**
   * Only the value itself must not be null; null fields are handed to their adapters, and the
   * writer's serializeNulls setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationChannelSetting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelName")
    intAdapter.toJson(writer, value_.channelName)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("importance")
    intAdapter.toJson(writer, value_.importance)
    writer.name("enableLight")
    booleanAdapter.toJson(writer, value_.enableLight)
    writer.name("lightColorResId")
    intAdapter.toJson(writer, value_.lightColorResId)
    writer.name("vibrationPattern")
    longListAdapter.toJson(writer, value_.vibrationPattern)
    writer.name("enableVibration")
    booleanAdapter.toJson(writer, value_.enableVibration)
    writer.name("showBadge")
    booleanAdapter.toJson(writer, value_.showBadge)
    writer.name("lockScreenVisibility")
    intAdapter.toJson(writer, value_.lockScreenVisibility)
    writer.name("groupId")
    groupIdAdapter.toJson(writer, value_.groupId)
    writer.endObject()
  }

  /**
   * 46 is only a starting capacity, and the builder grows to fit the 48-character result.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NotificationChannelSetting").append(')')
  }
}

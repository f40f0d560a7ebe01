/*
 * Converts NotificationDto to and from JSON objects with Moshi. fromJson reads keys in any order
 * into local variables and records in a bit mask which defaulted properties appeared. It then
 * builds the object through the plain constructor when all of them appeared, or through the cached
 * synthetic defaults constructor otherwise. toJson writes all thirteen properties in declaration
 * order. The adapters for each property type are obtained once from the Moshi instance passed to
 * the constructor.
 */
package kr.mellevo.common.feature.notification.model

import app.push.PushProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NotificationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationDto>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so
   * reordering names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "message", "uri", "imgUrl", "notificationId", "defaults", "vibrationPattern", "number",
      "flags", "priority", "hashKey", "pushType")

  /**
   * One adapter serves all ten String? properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "notificationId")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "vibrationPattern")

  private val pushTypeAdapter: JsonAdapter<PushProvider?> = moshi.adapter(PushProvider::class.java,
      emptySet(), "pushType")

  /**
   * Volatile so a constructor looked up by one thread is visible to others; concurrent first calls
   * may each do the lookup, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<NotificationDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NotificationDto)"

  public override fun fromJson(reader: JsonReader): NotificationDto? {
    var id: String? = null
    var title: String? = null
    var message: String? = null
    var uri: String? = null
    var imgUrl: String? = null
    // Nullable so an absent notificationId can be detected after the loop, because the property
    // has no default value.
    var notificationId: Int? = null
    var defaults: String? = null
    var vibrationPattern: List<Long>? = null
    var number: String? = null
    var flags: String? = null
    var priority: String? = null
    var hashKey: String? = null
    var pushType: PushProvider? = null
    // All bits start set, and each defaulted property that is read clears the bit at its
    // constructor position: id is bit 0, title bit 1, up to hashKey at bit 11.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit, so null is passed explicitly
          // instead of the declared default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          uri = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          imgUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // An explicit null for notificationId fails here at once rather than at construction.
          notificationId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("notificationId", "notificationId", reader)
        }
        6 -> {
          defaults = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // No bit is cleared because vibrationPattern has no default; when the key is absent, the
          // value stays null.
          vibrationPattern = nullableListOfLongAdapter.fromJson(reader)
        }
        8 -> {
          number = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          flags = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          priority = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          hashKey = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // Like vibrationPattern, pushType has no default, so an absent key leaves it null
          // without touching the mask.
          pushType = pushTypeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          // Skipping the value as well keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff0a0 has only bits 5, 7 and 12 through 31 set, which belong to properties without
    // defaults or to no parameter, so equality means all ten defaulted keys appeared. Example:
    // with only "title" missing, bit 1 stays set, the mask is 0xfffff0a2, and the reflective
    // branch runs.
    if (mask0 == 0xfffff0a0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NotificationDto(
          id = id,
          title = title,
          message = message,
          uri = uri,
          imgUrl = imgUrl,
          notificationId = notificationId ?: throw Util.missingProperty("notificationId",
              "notificationId", reader),
          defaults = defaults,
          vibrationPattern = vibrationPattern,
          number = number,
          flags = flags,
          priority = priority,
          hashKey = hashKey,
          pushType = pushType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotificationDto> = this.constructorRef ?:
          NotificationDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, PushProvider::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The lookup is cached, so reflection runs at most once per adapter unless threads
            // race on the first call.
            this.constructorRef = it
          }
      // The trailing mask tells the synthetic constructor which arguments to replace with their
      // declared defaults; a missing notificationId still throws missingProperty before the call.
      val result = localConstructor.newInstance(
          id,
          title,
          message,
          uri,
          imgUrl,
          notificationId ?: throw Util.missingProperty("notificationId", "notificationId", reader),
          defaults,
          vibrationPattern,
          number,
          flags,
          priority,
          hashKey,
          pushType,
          mask0,
          /* DefaultConstructorMarker */ null
      )
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written with its key, even when null; whether null entries appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("uri")
    stringAdapter.toJson(writer, value_.uri)
    writer.name("imgUrl")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("notificationId")
    intAdapter.toJson(writer, value_.notificationId)
    writer.name("defaults")
    stringAdapter.toJson(writer, value_.defaults)
    writer.name("vibrationPattern")
    nullableListOfLongAdapter.toJson(writer, value_.vibrationPattern)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("flags")
    stringAdapter.toJson(writer, value_.flags)
    writer.name("priority")
    stringAdapter.toJson(writer, value_.priority)
    writer.name("hashKey")
    stringAdapter.toJson(writer, value_.hashKey)
    writer.name("pushType")
    pushTypeAdapter.toJson(writer, value_.pushType)
    writer.endObject()
  }
}

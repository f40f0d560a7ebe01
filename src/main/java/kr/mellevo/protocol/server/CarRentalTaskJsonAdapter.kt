/*
 * Converts CarRentalTask to and from a JSON object with ten named fields using Moshi. fromJson
 * accepts the names in any order and hands each value to a child adapter built once in the
 * constructor. While reading, it records in a bit mask which fields that have defaults were
 * present. It then calls either the primary constructor or a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all ten fields in one fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.StringValue

internal class CarRentalTaskJsonAdapter(moshi: Moshi) : JsonAdapter<CarRentalTask>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson rely on this exact order, and a new field means appending a name here and adding a
   * matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "message", "tags", "action", "expiresAt", "imageUrl", "color", "warningMessage")

  /**
   * This one String adapter serves id, name and message alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val carRentalTaskTypeAdapter: JsonAdapter<CarRentalTaskType> =
      moshi.adapter(CarRentalTaskType::class.java, emptySet(), "type")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val nullableCarRentalTaskActionAdapter: JsonAdapter<CarRentalTaskAction?> =
      moshi.adapter(CarRentalTaskAction::class.java, emptySet(), "action")

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
      moshi.adapter(Int64Value::class.java, emptySet(), "expiresAt")

  /**
   * Shared by imageUrl and warningMessage, since both are StringValue fields.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "imageUrl")

  private val colorAdapter: JsonAdapter<CarRentalTask.Color> =
      moshi.adapter(CarRentalTask.Color::class.java, emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<CarRentalTask>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CarRentalTask)"

  override fun fromJson(reader: JsonReader): CarRentalTask {
    reader.beginObject()
    // One bit per parameter with a default value; a bit is cleared once that value was read.
    var mask0 = -1
    var id: String? = null
    var type: CarRentalTaskType? = null
    var name: String? = null
    var message: String? = null
    var tags: List<String>? = null
    var action: CarRentalTaskAction? = null
    var expiresAt: Int64Value? = null
    var imageUrl: StringValue? = null
    var color: CarRentalTask.Color? = null
    var warningMessage: StringValue? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Non-nullable fields reject an explicit JSON null here with unexpectedNull, while a key
        // that is absent altogether is reported after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = carRentalTaskTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        // For nullable fields an explicit JSON null still clears the bit, so the result holds null
        // rather than the constructor default.
        4 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          // Bit 4 is the position of tags among the constructor parameters; action, expiresAt,
          // imageUrl and warningMessage clear bits 5, 6, 7 and 9 in the same way.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          action = nullableCarRentalTaskActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          expiresAt = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          imageUrl = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // color has no default, so it clears no bit and must be present, like id.
        8 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
        9 -> {
          warningMessage = nullableStringValueAdapter.fromJson(reader)
          // Bit 9, not 8, because color at position 8 has no default bit.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With bits 4 to 7 and 9 all cleared the mask equals 0xfffffd0f; if only tags was missing, bit
    // 4 stays set, the mask is 0xfffffd1f, and the defaults constructor below is used instead.
    if (mask0 == 0xfffffd0f.toInt()) {
      // Every parameter with a default was read, so the primary constructor is used.
      return CarRentalTask(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          tags = tags,
          action = action,
          expiresAt = expiresAt,
          imageUrl = imageUrl,
          color = color ?: throw Util.missingProperty("color", "color", reader),
          warningMessage = warningMessage
      )
    }
    // Some defaulted parameters were absent: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<CarRentalTask> = this.constructorRef
        ?: CarRentalTask::class.java.getDeclaredConstructor(String::class.java,
            CarRentalTaskType::class.java, String::class.java, String::class.java, List::class.java,
            CarRentalTaskAction::class.java, Int64Value::class.java, StringValue::class.java,
            CarRentalTask.Color::class.java, StringValue::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The two extra arguments are the mask, whose set bits tell the constructor which parameters
    // take their defaults, and null for the marker parameter that only distinguishes this
    // signature; required fields are still checked first, so a missing one throws before anything
    // is constructed.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        message ?: throw Util.missingProperty("message", "message", reader),
        tags,
        action,
        expiresAt,
        imageUrl,
        color ?: throw Util.missingProperty("color", "color", reader),
        warningMessage,
        mask0,
        null
    )
  }

  /**
   * Every field is written, nullable ones included; whether a null value comes out as an explicit
   * JSON null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CarRentalTask?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    carRentalTaskTypeAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("action")
    nullableCarRentalTaskActionAdapter.toJson(writer, value_.action)
    writer.name("expiresAt")
    nullableInt64ValueAdapter.toJson(writer, value_.expiresAt)
    writer.name("imageUrl")
    nullableStringValueAdapter.toJson(writer, value_.imageUrl)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.name("warningMessage")
    nullableStringValueAdapter.toJson(writer, value_.warningMessage)
    writer.endObject()
  }
}

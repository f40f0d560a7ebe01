/*
 * Converts ZoneAdvice to and from a JSON object with Moshi. fromJson matches each key by its index
 * in options and hands the value to an adapter for its type. A bit mask records whether imageMemos
 * appeared. With that mask, fromJson either calls the constructor directly or calls a defaults
 * constructor found by reflection and cached. toJson writes the four keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZoneAdviceJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneAdvice>() {
  /**
   * The indexes 0 to 3 here must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "imageMemos",
      "description")

  private val zoneAdviceTypeAdapter: JsonAdapter<ZoneAdviceType> =
      moshi.adapter(ZoneAdviceType::class.java, emptySet(), "type")

  /**
   * One string adapter serves both title and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableListOfImageMemoAdapter: JsonAdapter<List<ImageMemo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageMemo::class.java), emptySet(),
      "imageMemos")

  /**
   * Volatile lets other threads see the cached constructor; threads that race may each look it up,
   * but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ZoneAdvice>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ZoneAdvice").append(')') }

  override fun fromJson(reader: JsonReader): ZoneAdvice {
    var type: ZoneAdviceType? = null
    var title: String? = null
    var imageMemos: List<ImageMemo>? = null
    var description: String? = null
    // All bits start set. When the imageMemos key appears, bit 2, for the third parameter, is
    // cleared, and the defaults constructor then keeps the passed value instead of its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, while a key that is absent fails
        // later through missingProperty.
        0 -> type = zoneAdviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> {
          // An explicit null is accepted and still clears the bit, so it overrides the default.
          imageMemos = nullableListOfImageMemoAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its whole value are both consumed so that reading stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If imageMemos was present, -1 with bit 2 cleared equals 0xfffffffb, and the plain
    // constructor is used. If it was absent, the mask stays -1 and the defaults path applies the
    // declared null.
    if (mask0 == 0xfffffffb.toInt()) {
      return ZoneAdvice(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          imageMemos = imageMemos,
          description = description ?: throw Util.missingProperty("description", "description",
              reader)
      )
    } else {
      // The signature lists the four fields, then the int mask, then the marker type.
      val localConstructor = this.constructorRef ?: ZoneAdvice::class.java.getDeclaredConstructor(
          ZoneAdviceType::class.java, String::class.java, List::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          imageMemos,
          description ?: throw Util.missingProperty("description", "description", reader),
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ZoneAdvice?) {
    if (value_ == null) {
      // This adapter takes no null; a caller must wrap it with nullSafe to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    zoneAdviceTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("imageMemos")
    // A null list is handed to the list adapter, and whether the key is written depends on the
    // writer's serializeNulls setting.
    nullableListOfImageMemoAdapter.toJson(writer, value_.imageMemos)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}

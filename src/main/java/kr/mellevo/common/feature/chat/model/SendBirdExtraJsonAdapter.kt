/*
 * Reads and writes SendBirdExtra as a JSON object with requestId and imageFile fields, passing
 * each value to Moshi's String or ImageFileDTO adapter. fromJson records in a bit mask whether the
 * defaulted imageFile appeared. It then builds the object through either the plain constructor or
 * Kotlin's defaults constructor, which is looked up once by reflection and cached. toJson writes
 * both fields in a fixed order.
 */
package kr.mellevo.common.feature.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.ImageFileDTO
import java.lang.reflect.Constructor

class SendBirdExtraJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendBirdExtra>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("requestId", "imageFile")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  private val imageFileAdapter: JsonAdapter<ImageFileDTO?> =
      moshi.adapter(ImageFileDTO::class.java, emptySet(), "imageFile")

  @Volatile
  private var constructorRef: Constructor<SendBirdExtra>? = null

  override fun fromJson(reader: JsonReader): SendBirdExtra {
    var requestId: String? = null
    var imageFile: ImageFileDTO? = null
    // Bits are cleared for parameters with default values that were present in the JSON
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for an unknown name, which is
      // skipped along with its value.
      when (reader.selectName(options)) {
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        1 -> {
          imageFile = imageFileAdapter.fromJson(reader)
          // Bit 1 (value 2) stands for imageFile, the second constructor parameter; clearing it
          // turns -1 into 0xfffffffd and tells the defaults constructor not to substitute null.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when imageFile was present, so the plain constructor gets every value directly; a
    // missing requestId fails with missingProperty, while an explicit null already failed in the
    // loop.
    if (mask == 0xfffffffd.toInt()) {
      return SendBirdExtra(
          requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
          imageFile = imageFile
      )
    } else {
      val localConstructor = constructorRef
          ?: 
          SendBirdExtra::class.java.getDeclaredConstructor(kotlin.String::class.java,
          kr.mellevo.protocol.ImageFileDTO::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // When imageFile was absent, bit 1 stays set and Kotlin applies its null default; the
      // trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
          imageFile,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendBirdExtra?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("imageFile")
    imageFileAdapter.toJson(writer, value_.imageFile)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SendBirdExtra").append(')') }
}

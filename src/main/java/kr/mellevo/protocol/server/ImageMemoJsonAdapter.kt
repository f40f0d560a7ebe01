/*
 * Converts ImageMemo values to and from JSON objects with the keys "image" and "memo", handing
 * each field to a Moshi adapter built once in the constructor. Reading matches keys through a
 * prebuilt options table, skips unknown keys, and records in a bit mask whether the defaulted
 * "image" field was seen. It then calls either the plain constructor or a reflective one that
 * fills in defaults. Writing emits both keys in a fixed order and rejects a null ImageMemo.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.ImageFileDTO

public class ImageMemoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageMemo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "memo")

  private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> =
      moshi.adapter(ImageFileDTO::class.java, emptySet(), "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memo")

  /**
   * The reflective constructor is looked up only on first need and cached here; two threads racing
   * just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ImageMemo>? = null

  public override fun fromJson(reader: JsonReader): ImageMemo {
    var image: ImageFileDTO? = null
    var memo: String? = null
    // Bit 0 stays set while "image" is absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          image = nullableImageFileDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for "memo" throws here, while a missing "memo" key throws
        // missingProperty after the loop.
        1 -> memo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memo", "memo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when "image" was read: -1 with bit 0 cleared. If "image" was absent, mask0 stays
    // -1 and the default path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return ImageMemo(
          image = image,
          memo = memo ?: throw Util.missingProperty("memo", "memo", reader)
      )
    } else {
      // Calls the synthetic constructor that fills in default values.
      val localConstructor: Constructor<ImageMemo> = this.constructorRef
          ?: ImageMemo::class.java.getDeclaredConstructor(ImageFileDTO::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes mask0 so the constructor applies ImageMemo's own default for each set bit; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          image,
          memo ?: throw Util.missingProperty("memo", "memo", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ImageMemo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableImageFileDTOAdapter.toJson(writer, value_.image)
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageMemo").append(')') }
}

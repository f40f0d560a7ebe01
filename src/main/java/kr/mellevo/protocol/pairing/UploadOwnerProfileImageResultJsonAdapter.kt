/*
 * Reads and writes UploadOwnerProfileImageResult as a JSON object with one optional "image" key,
 * handing the nested value to a Moshi adapter for ImageFileDTO. While reading, fromJson keeps a
 * bit mask of which keys appeared. If "image" was present it calls the class constructor directly.
 * Otherwise it calls a defaults-taking constructor, found by reflection once and then cached in
 * constructorRef. toJson always writes the "image" key, even when its value is null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.ImageFileDTO

public class UploadOwnerProfileImageResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadOwnerProfileImageResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> =
      moshi.adapter(ImageFileDTO::class.java, emptySet(), "image")

  /**
   * Filled after the first reflective lookup and reused afterwards; volatile so other threads see
   * the stored reference, and two threads racing only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UploadOwnerProfileImageResult>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter").append('(').append("UploadOwnerProfileImageResult").append(')')
  }

  override fun fromJson(reader: JsonReader): UploadOwnerProfileImageResult {
    var image: ImageFileDTO? = null
    // Starts as -1, all bits set, where a set bit means that parameter takes its default; reading
    // "image" clears bit 0, leaving 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          image = nullableImageFileDTOAdapter.fromJson(reader)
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
    // True whenever "image" was read, even as JSON null, so an explicit null is passed through
    // instead of the class default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UploadOwnerProfileImageResult(
          image = image
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UploadOwnerProfileImageResult> =
          this.constructorRef ?:
          UploadOwnerProfileImageResult::class.java.getDeclaredConstructor(
          ImageFileDTO::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // Here mask0 is still -1, which tells the constructor to apply the default for image; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          image,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UploadOwnerProfileImageResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableImageFileDTOAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}

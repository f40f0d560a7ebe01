/*
 * Converts CarReport to and from JSON with Moshi, reading and writing its single images key
 * through a List<ImageFileDTO> adapter. Reading records in bit 0 of a mask whether images
 * appeared. If it did, the plain constructor is used. Otherwise the cached reflective
 * default-arguments constructor applies the default.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.ImageFileDTO
import java.lang.reflect.Constructor

@Suppress("unused")
class CarReportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarReport>() {

  private val options: JsonReader.Options = JsonReader.Options.of("images")
  /**
   * Types.newParameterizedType keeps the element type, since List::class.java alone would lose
   * ImageFileDTO and the elements could not be decoded as that class.
   */
  private val nullableListOfImageFileDTOAdapter: JsonAdapter<List<ImageFileDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageFileDTO::class.java),
      emptySet(), "images")

  @Volatile
  private var constructorRef: Constructor<CarReport>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CarReport").append(')') }

  override fun fromJson(reader: JsonReader): CarReport {
    var images: List<ImageFileDTO>? = null
    // Bit 0 stands for images and stays set until that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unrecognised keys are skipped together with their values instead of failing the read.
          reader.skipValue()
        }
        0 -> {
          images = nullableListOfImageFileDTOAdapter.fromJson(reader)
          // The bit is cleared even for JSON null, so an explicit null goes through the direct
          // constructor.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 is cleared, so images was present. An empty object leaves mask0 at -1
    // and goes to the reflective branch, where Kotlin applies the default for images.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarReport(
        images = images
      )
    } else {
      // Looked up on first need and cached. The Int parameter carries the mask, and the marker
      // slot receives null.
      val localConstructor: Constructor<CarReport> = this.constructorRef ?:
          CarReport::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          images,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    nullableListOfImageFileDTOAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}

/*
 * Converts CarReturnMemo to and from JSON with the keys id, carRentalId, photos and memo, sharing
 * one String adapter across the three text fields and using a list adapter for photos. Reading
 * rejects a null or missing text field with a Moshi data exception and tracks in a bit mask
 * whether photos appeared. It then builds the object directly, or through a cached reflective
 * constructor that supplies the photos default. Writing emits all four keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.ImageFileDTO
import java.lang.reflect.Constructor

@Suppress("unused")
class CarReturnMemoJsonAdapter(moshi: Moshi) : JsonAdapter<CarReturnMemo>() {
  /**
   * Indexes 0 to 3 follow this order and select the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "carRentalId", "photos",
      "memo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfImageFileDTOAdapter: JsonAdapter<List<ImageFileDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageFileDTO::class.java),
      emptySet(), "photos")

  @Volatile
  private var constructorRef: Constructor<CarReturnMemo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CarReturnMemo").append(')')
  }

  override fun fromJson(reader: JsonReader): CarReturnMemo {
    var id: String? = null
    var carRentalId: String? = null
    var photos: List<ImageFileDTO>? = null
    var memo: String? = null
    // Only bit 2 matters, since photos is the sole parameter with a default; it is cleared when
    // the photos key is read, whether its value is null or not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required text field fails at once, naming the field and
          // the reader path.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          carRentalId = stringAdapter.fromJson(reader)
          if (carRentalId == null) {
            throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
          }
        }
        2 -> {
          photos = nullableListOfImageFileDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          memo = stringAdapter.fromJson(reader)
          if (memo == null) {
            throw Util.unexpectedNull("memo", "memo", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffb only when photos was read, as in -1 and 0xfffffffb; then the plain
    // constructor can be called.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarReturnMemo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
            reader),
        photos = photos,
        memo = memo ?: throw Util.missingProperty("memo", "memo", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          CarReturnMemo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
      // A mask of -1 keeps bit 2 set, so photos receives its declared default of null; the
      // required fields are checked again before the call.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
        photos,
        memo ?: throw Util.missingProperty("memo", "memo", reader),
        mask0,
        null)
    }
  }

  /**
   * Null values are rejected; photos is passed to the list adapter even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: CarReturnMemo?): Unit {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.name("photos")
    nullableListOfImageFileDTOAdapter.toJson(writer, value_.photos)
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}

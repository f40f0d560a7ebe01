/*
 * Moshi adapter for ReportCarWashParams. fromJson matches keys to option indexes, fills locals,
 * and records in a bit mask which defaulted constructor parameters appeared. It then builds the
 * object through the primary constructor, or through Kotlin's synthetic default-argument
 * constructor when photos was absent. That constructor is looked up by reflection once and cached.
 * toJson writes both fields in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportCarWashParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ReportCarWashParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "carRentalId",
      "photos")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "carRentalId")

  private val nullableListOfCarWashPhotoRequestAdapter:
      JsonAdapter<List<CarWashPhotoRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CarWashPhotoRequest::class.java), emptySet(), "photos")

  @Volatile
  private var constructorRef: Constructor<ReportCarWashParams>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(ReportCarWashParams)"
  }

  override fun fromJson(reader: JsonReader): ReportCarWashParams {
    var carRentalId: String? = null
    var photos: List<CarWashPhotoRequest>? = null
    // All bits set means every defaulted parameter is still missing; bit 1 stands for photos.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          carRentalId = stringAdapter.fromJson(reader)
          // An explicit JSON null for carRentalId is an error, not the same as a missing key.
          if (carRentalId == null) {
            throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
          }
        }
        1 -> {
          photos = nullableListOfCarWashPhotoRequestAdapter.fromJson(reader)
          // Clearing bit 1 marks photos as given, even when its value is null. Example: -1 and
          // 0xfffffffd gives 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when photos was read, so no default is needed and the plain constructor is
    // enough.
    if (mask0 == 0xfffffffd.toInt()) {
      if (carRentalId == null) {
        throw Util.missingProperty("carRentalId", "carRentalId", reader)
      }
      return ReportCarWashParams(
          carRentalId,
          photos
      )
    } else {
      val localConstructorRef = constructorRef
      val constructor = localConstructorRef ?:
          ReportCarWashParams::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The mask tells the synthetic constructor which parameters take their defaults. With bit 1
      // still set, photos becomes null.
      val result = constructor.newInstance(
          carRentalId ?:
              throw Util.missingProperty("carRentalId", "carRentalId", reader),
          photos,
          mask0,
          /* DefaultConstructorMarker */ null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReportCarWashParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.name("photos")
    nullableListOfCarWashPhotoRequestAdapter.toJson(writer, value_.photos)
    writer.endObject()
  }
}

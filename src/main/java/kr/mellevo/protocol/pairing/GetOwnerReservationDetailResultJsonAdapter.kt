/*
 * Converts GetOwnerReservationDetailResult to and from a JSON object with one optional field,
 * detail, and hands the nested value to an OwnerReservationDetail adapter. fromJson records in a
 * bit mask whether detail appeared. It then builds the result either directly or through Kotlin's
 * default-argument constructor, which is found by reflection and cached in constructorRef.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetOwnerReservationDetailResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOwnerReservationDetailResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  private val detailAdapter: JsonAdapter<OwnerReservationDetail?> =
      moshi.adapter(OwnerReservationDetail::class.java, emptySet(), "detail")

  @Volatile
  private var constructorRef: Constructor<GetOwnerReservationDetailResult>? = null

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetOwnerReservationDetailResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetOwnerReservationDetailResult {
    var detail: OwnerReservationDetail? = null
    // Bit 0 is cleared once "detail" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          detail = detailAdapter.fromJson(reader)
          // mask0 starts at -1, with all bits set. ANDing it with 0xfffffffe gives -2, so -2 means
          // detail was present, even when its value was JSON null.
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
    // When detail was present, the plain constructor runs and no reflection is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetOwnerReservationDetailResult(
          detail = detail,
      )
    }
    // Absent properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<GetOwnerReservationDetailResult> = this.constructorRef
        ?: GetOwnerReservationDetailResult::class.java.getDeclaredConstructor(
            OwnerReservationDetail::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bit 0 is still set here, so the synthetic constructor uses the declared default for detail.
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(detail, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: GetOwnerReservationDetailResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    detailAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }
}

/*
 * Converts GetCarRentalDistanceInformationResult to and from JSON objects with Moshi. fromJson
 * matches each key by index against options and keeps the values in nullable locals. It records in
 * mask0 which defaulted parameters appeared, then builds the result either with the plain
 * constructor or with a cached reflective defaults constructor. toJson always writes all five keys
 * in one fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Int64Value
import java.lang.reflect.Constructor

class GetCarRentalDistanceInformationResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarRentalDistanceInformationResult>() {
  /**
   * The position of each name here is the index selectName returns, so reordering this list would
   * send values into the wrong branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avlDistance", "startAt", "endAt",
      "onboardAt", "returnAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "avlDistance")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startAt")

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
      moshi.adapter(Int64Value::class.java, emptySet(), "onboardAt")

  /**
   * Caches the reflective constructor lookup. Volatile makes a stored value visible across
   * threads, and two threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetCarRentalDistanceInformationResult>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GetCarRentalDistanceInformationResult").append(')') }

  override fun fromJson(reader: JsonReader): GetCarRentalDistanceInformationResult {
    var avlDistance: Int? = null
    var startAt: Long? = null
    var endAt: Long? = null
    var onboardAt: Int64Value? = null
    var returnAt: Int64Value? = null
    // Starts with every bit set. Bit 3 (0x8) stands for onboardAt and bit 4 (0x10) for returnAt,
    // and a key that is seen clears its bit, even if its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // avlDistance was declared non-null, so fail
          avlDistance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avlDistance",
              "avlDistance", reader)
        }
        1 -> {
          // startAt was declared non-null, so fail
          startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "startAt",
              reader)
        }
        2 -> {
          // endAt was declared non-null, so fail
          endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "endAt",
              reader)
        }
        3 -> {
          onboardAt = nullableInt64ValueAdapter.fromJson(reader)
          // -1 and 0xfffffff7 clears only bit 3, so mask0 becomes 0xfffffff7 when onboardAt is the
          // only optional key seen.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          returnAt = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 means both optional bits were cleared, so every defaulted parameter has an
    // explicit value. For example, if only onboardAt appeared, mask0 is 0xfffffff7 and the
    // reflective path is taken, letting returnAt fall back to its default.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetCarRentalDistanceInformationResult(
          avlDistance = avlDistance ?: throw Util.missingProperty("avlDistance", "avlDistance",
              reader),
        startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
        endAt = endAt ?: throw Util.missingProperty("endAt", "endAt", reader), onboardAt =
            onboardAt, returnAt = returnAt)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor: Constructor<GetCarRentalDistanceInformationResult> =
          this.constructorRef ?:
          GetCarRentalDistanceInformationResult::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Int64Value::class.java,
              Int64Value::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor applies defaults for every parameter whose bit is still set in
      // mask0, and the trailing null fills the marker parameter. Missing required keys still throw
      // missingProperty before the call.
      return localConstructor.newInstance(
          avlDistance ?: throw Util.missingProperty("avlDistance", "avlDistance", reader),
          startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
          endAt ?: throw Util.missingProperty("endAt", "endAt", reader),
          onboardAt,
          returnAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCarRentalDistanceInformationResult?):
      Unit {
    // This adapter does not accept a null object itself; callers must wrap it with nullSafe to
    // write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avlDistance")
    intAdapter.toJson(writer, value_.avlDistance)
    writer.name("startAt")
    longAdapter.toJson(writer, value_.startAt)
    writer.name("endAt")
    longAdapter.toJson(writer, value_.endAt)
    writer.name("onboardAt")
    nullableInt64ValueAdapter.toJson(writer, value_.onboardAt)
    writer.name("returnAt")
    nullableInt64ValueAdapter.toJson(writer, value_.returnAt)
    writer.endObject()
  }
}

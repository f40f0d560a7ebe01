/*
 * Reads and writes PostCarReturnMemoParams as a JSON object with one optional memo field. fromJson
 * records in a bit mask whether memo appeared. If it did, the plain constructor is used. Otherwise
 * a reflected default-argument constructor is called so that the Kotlin default for memo applies.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostCarReturnMemoParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostCarReturnMemoParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memo")

  private val nullableCarReturnMemoRequestAdapter: JsonAdapter<CarReturnMemoRequest?> =
      moshi.adapter(CarReturnMemoRequest::class.java, emptySet(), "memo")

  /**
   * Cached after the first reflective lookup. If two threads race, the worst case is that the
   * lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<PostCarReturnMemoParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PostCarReturnMemoParams)"

  @Suppress("ConvertToStringTemplate")
  override fun fromJson(reader: JsonReader): PostCarReturnMemoParams {
    var memo: CarReturnMemoRequest? = null
    // All bits set means no parameter was supplied. Clearing bit 0 marks memo as read, even when
    // its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memo = nullableCarReturnMemoRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"memo": null} clears bit 0, which gives 0xfffffffe and passes null directly.
    // {} keeps -1 and goes through the default constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return PostCarReturnMemoParams(
              memo = memo
          )
    } else {
      val localConstructor = constructorRef
          ?: PostCarReturnMemoParams::class.java.getDeclaredConstructor(
              CarReturnMemoRequest::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { constructorRef = it }
      // The trailing null fills the constructor-marker parameter. mask0 tells that constructor
      // which arguments to replace with their defaults.
      return localConstructor.newInstance(
        memo,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PostCarReturnMemoParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memo")
    nullableCarReturnMemoRequestAdapter.toJson(writer, value.memo)
    writer.endObject()
  }
}

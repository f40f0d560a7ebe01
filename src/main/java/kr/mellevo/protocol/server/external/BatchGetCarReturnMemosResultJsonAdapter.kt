/*
 * Converts BatchGetCarReturnMemosResult to and from JSON with Moshi using the single key memos,
 * whose value goes through a CarReturnMemo list adapter taken from the Moshi instance. fromJson
 * skips unknown keys and records in a bit mask whether memos was seen. It then picks the direct
 * constructor, or a cached reflective one that applies the default. toJson always writes the memos
 * key.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.CarReturnMemo

class BatchGetCarReturnMemosResultJsonAdapter(moshi: Moshi) : JsonAdapter<BatchGetCarReturnMemosResult>() {
  /**
   * selectName returns 0 for memos and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memos")

  private val nullableListOfCarReturnMemoAdapter: JsonAdapter<List<CarReturnMemo>?> =
      moshi.adapter(
      Types.newParameterizedType(List::class.java, CarReturnMemo::class.java),
      emptySet(), "memos")

  @Volatile
  private var constructorRef: Constructor<BatchGetCarReturnMemosResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BatchGetCarReturnMemosResult)"

  override fun fromJson(reader: JsonReader): BatchGetCarReturnMemosResult {
    var memos: List<CarReturnMemo>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          memos = this.nullableListOfCarReturnMemoAdapter.fromJson(reader)
          // Clearing bit 0 marks memos as supplied, so a JSON null that is present is kept as
          // given rather than replaced by the default.
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffeL.toInt()) {
      return BatchGetCarReturnMemosResult(
          memos
      )
    } else {
      val localConstructorRef = this.constructorRef
      // The default-argument constructor takes the list, the mask and a marker; with mask -1 it
      // ignores the passed null list and uses the default value, which here is also null.
      val constructorToUse =
          localConstructorRef ?: BatchGetCarReturnMemosResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      return constructorToUse.newInstance(
          memos,
          mask0, /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatchGetCarReturnMemosResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memos")
    this.nullableListOfCarReturnMemoAdapter.toJson(writer, value_.memos)
    writer.endObject()
  }
}

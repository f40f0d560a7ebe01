/*
 * Moshi adapter that reads and writes CancelOwnerReservationsParams as a JSON object with one
 * "ids" key. While reading, fromJson records in a bit mask whether ids appeared. If it did,
 * fromJson calls the primary constructor directly. Otherwise it calls the synthetic defaults
 * constructor through reflection, so the Kotlin default applies. That constructor is looked up
 * once and cached in a volatile field shared by later calls.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelOwnerReservationsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOwnerReservationsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ids")

  @Volatile
  private var constructorRef: Constructor<CancelOwnerReservationsParams>? = null

  override fun fromJson(reader: JsonReader): CancelOwnerReservationsParams {
    // A set bit 0 means ids was not seen and needs its default; -1 starts with every bit set.
    var mask0 = -1
    var ids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ids = nullableListOfStringAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into 0xfffffffe and marks ids as supplied, even when the JSON
          // value was null.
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
    // Only an exact match means every field was present, so no defaults are needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return CancelOwnerReservationsParams(ids)
    } else {
      val localConstructor: Constructor<CancelOwnerReservationsParams>? = constructorRef
      val constructor: Constructor<CancelOwnerReservationsParams>
      if (localConstructor != null) {
        constructor = localConstructor
      } else {
        // Takes the list, the mask and a marker; a race here at worst repeats the lookup, since
        // any thread's result is equivalent.
        constructor = CancelOwnerReservationsParams::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
      }
      // The mask still has bit 0 set, so the constructor uses the declared default for ids instead
      // of the passed null.
      return constructor.newInstance(ids, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CancelOwnerReservationsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    nullableListOfStringAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CancelOwnerReservationsParams)"
}

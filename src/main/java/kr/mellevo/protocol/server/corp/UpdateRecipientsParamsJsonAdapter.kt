/*
 * Converts UpdateRecipientsParams to and from a JSON object whose only key is "recipients", a list
 * of strings read and written through a Moshi list adapter. Parsing records which parameters it
 * saw in a bit mask. When the key is absent, it falls back to a reflective defaults constructor
 * cached in a volatile field. Other keys are skipped along with their values.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateRecipientsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateRecipientsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipients")

  /**
   * Built from a parameterized List<String> type so that Moshi resolves an adapter for the String
   * elements too.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "recipients")

  /**
   * Volatile so that a constructor looked up by one thread is visible to others. A race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateRecipientsParams>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UpdateRecipientsParams").append(')') }

  override fun fromJson(reader: JsonReader): UpdateRecipientsParams {
    var recipients: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recipients = nullableListOfStringAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2, the value checked after the loop.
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateRecipientsParams(
          recipients = recipients
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UpdateRecipientsParams> = this.constructorRef ?:
          UpdateRecipientsParams::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // A mask of -1 (key absent) makes the constructor apply the default null.
      return localConstructor.newInstance(
          recipients,
          mask0,
          null
      )
    }
  }

  /**
   * Throws for a null value instead of writing JSON null, unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UpdateRecipientsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipients")
    nullableListOfStringAdapter.toJson(writer, value_.recipients)
    writer.endObject()
  }
}

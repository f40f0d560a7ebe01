/*
 * Converts GetCarConsumableInspectLogsResult to and from a JSON object whose only recognised key
 * is "logs", and hands the list itself to a Moshi adapter for List<CarConsumableInspectLog>. While
 * reading, a bitmask records whether "logs" appeared. If it did, the constructor is called with
 * that value; if not, the object is built through a reflected constructor that applies the
 * parameter's default. Writing always emits the "logs" key and passes the list, null or not, to
 * the same adapter.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetCarConsumableInspectLogsResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCarConsumableInspectLogsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logs")

  private val nullableListOfCarConsumableInspectLogAdapter:
      JsonAdapter<List<CarConsumableInspectLog>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CarConsumableInspectLog::class.java), emptySet(), "logs")

  @Volatile
  private var constructorRef: Constructor<GetCarConsumableInspectLogsResult>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetCarConsumableInspectLogsResult").append(')') }

  override fun fromJson(reader: JsonReader): GetCarConsumableInspectLogsResult {
    reader.beginObject()
    var logs: List<CarConsumableInspectLog>? = null
    // Bit 0 stays set until "logs" is read. An explicit JSON null still clears it, so that null is
    // kept instead of being replaced by the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          logs = nullableListOfCarConsumableInspectLogAdapter.fromJson(reader)
          // Clears bit 0, so -1 becomes 0xfffffffe (-2).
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
      return GetCarConsumableInspectLogsResult(
          logs = logs
      )
    }
    // This is reached only when "logs" was absent. Bit 0 of mask0 tells this constructor to use
    // the default for logs, and the looked-up constructor is cached in constructorRef for later
    // calls.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<GetCarConsumableInspectLogsResult> =
        this.constructorRef ?:
        GetCarConsumableInspectLogsResult::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      logs,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarConsumableInspectLogsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logs")
    nullableListOfCarConsumableInspectLogAdapter.toJson(writer, value_.logs)
    writer.endObject()
  }
}

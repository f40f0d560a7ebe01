/*
 * Converts GetCheckInTasksResult to and from a JSON object with one "tasks" field and hands the
 * list itself to a Moshi adapter for List<CheckInTask>. While reading, a bit mask records which
 * fields appeared. The mask then picks either the plain constructor or a cached reflective
 * constructor that fills in defaults.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetCheckInTasksResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCheckInTasksResult>() {
  /**
   * selectName returns index 0 for "tasks" and -1 for any other name, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tasks")

  private val nullableListOfCheckInTaskAdapter: JsonAdapter<List<CheckInTask>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckInTask::class.java), emptySet(), "tasks")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetCheckInTasksResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetCheckInTasksResult {
    var tasks: List<CheckInTask>? = null
    // All bits start set, and reading a field clears its bit, so a bit still set tells the
    // defaults constructor to use that field's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tasks = nullableListOfCheckInTaskAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // present; for example, {"tasks":null} leaves mask0 at 0xfffffffe.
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
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GetCheckInTasksResult(
          tasks = tasks
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GetCheckInTasksResult> = this.constructorRef ?:
          GetCheckInTasksResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Passes the mask as the int argument and null as the marker; for {} the mask stays -1, so
      // tasks takes its declared default.
      localConstructor.newInstance(
          tasks,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetCheckInTasksResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tasks")
    nullableListOfCheckInTaskAdapter.toJson(writer, value_.tasks)
    writer.endObject()
  }

  /**
   * Holds the defaults constructor after its first reflective lookup so later reads skip the
   * lookup, and is volatile so other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<GetCheckInTasksResult>? = null
}

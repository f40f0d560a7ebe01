/*
 * Converts ProcessCarRentalReturnTasksParams to and from JSON with Moshi. fromJson reads each
 * known key through a typed adapter, then builds the object directly, or through a cached
 * reflective constructor when tasks was absent. toJson writes both fields in a fixed order.
 */
package kr.mellevo.protocol.server.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProcessCarRentalReturnTasksParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProcessCarRentalReturnTasksParams>() {
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ProcessCarRentalReturnTasksParams").append(')')
   }


  /**
   * The order sets the indexes that selectName returns (reservationId is 0, tasks is 1), which
   * must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "reservationId",
      "tasks")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  private val nullableListOfCarRentalReturnTaskAdapter:
      JsonAdapter<List<CarRentalReturnTask>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          CarRentalReturnTask::class.java), emptySet(), "tasks")

  @Volatile
  private var constructorRef:
      Constructor<ProcessCarRentalReturnTasksParams>? = null

  override fun fromJson(reader: JsonReader): ProcessCarRentalReturnTasksParams = reader.run {
    var reservationId: String? = null
    var tasks: List<CarRentalReturnTask>? = null
    // All bits start set; bit 1 (value 2) stays set while tasks is absent, which tells the
    // defaults constructor to apply the declared default. Example: {"reservationId":"r1"} leaves
    // -1, and adding "tasks":[] gives 0xfffffffd.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> {
          // A JSON null here throws at once, while an absent key is only reported after endObject.
          reservationId = stringAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("reservationId", "reservationId", reader)
        }
        1 -> {
          tasks = nullableListOfCarRentalReturnTaskAdapter.fromJson(this)
          // Cleared even for an explicit JSON null, so tasks is then passed as null directly.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    endObject()
    // Matches only when tasks was present, so no default is needed and reflection is skipped.
    if (mask0 == 0xfffffffd.toInt()) {
      return ProcessCarRentalReturnTasksParams(
      reservationId = reservationId ?:
            throw Util.missingProperty("reservationId", "reservationId", reader),
      tasks = tasks)
    }
    // Reflectively invoke the generated constructor with defaults if necessary.
    val localConstructor = this@ProcessCarRentalReturnTasksParamsJsonAdapter.constructorRef ?:
        ProcessCarRentalReturnTasksParams::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this@ProcessCarRentalReturnTasksParamsJsonAdapter.constructorRef = it }
    // Arguments: both properties, the mask of defaults to apply, and a null marker.
    return localConstructor.newInstance(
	reservationId ?:
            throw Util.missingProperty("reservationId", "reservationId", reader),
        tasks,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: ProcessCarRentalReturnTasksParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.run {
      beginObject()
      name("reservationId")
      stringAdapter.toJson(writer, value_.reservationId)
      name("tasks")
      nullableListOfCarRentalReturnTaskAdapter.toJson(writer, value_.tasks)
      endObject()
    }
  }
}

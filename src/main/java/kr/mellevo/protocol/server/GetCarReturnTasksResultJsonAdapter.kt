/*
 * Converts GetCarReturnTasksResult to and from a JSON object with one optional "tasks" key,
 * handing the list itself to the adapter Moshi supplies for List<CarReturnTask>. Reading records
 * which keys appeared in a bit mask and picks a constructor from it, while writing always emits
 * "tasks", even when it is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCarReturnTasksResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarReturnTasksResult>() {
	/**
	 * Reflective constructor, looked up on first use and then reused; it is volatile so other
	 * threads see the stored reference.
	 */
	@Volatile
	private var constructorRef: Constructor<GetCarReturnTasksResult>? = null

	private val options: JsonReader.Options = JsonReader.Options.of("tasks")

	private val nullableListOfCarReturnTaskAdapter: JsonAdapter<List<CarReturnTask>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, CarReturnTask::class.java), emptySet(), "tasks")

	override fun toString(): String = "GeneratedJsonAdapter(GetCarReturnTasksResult)"

	override fun fromJson(reader: JsonReader): GetCarReturnTasksResult {
		reader.beginObject()
		// All bits start set, meaning every field still needs its default: for example, {} leaves
		// -1, while {"tasks":[]} clears bit 0 to give -2.
		var mask = -1
		var tasks: List<CarReturnTask>? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					tasks = nullableListOfCarReturnTaskAdapter.fromJson(reader)
					// Bit 0 cleared: "tasks" was present, so its default is not used
					mask = mask and 0xfffffffe.toInt()
				}
				-1 -> {
					// Keys other than "tasks" are dropped together with their values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		if (mask == 0xfffffffe.toInt()) {
			return GetCarReturnTasksResult(tasks)
		}
		// Otherwise the synthetic default-arguments constructor fills in the missing values
		val localConstructor = this.constructorRef
			?: GetCarReturnTasksResult::class.java
				.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
				.also { this.constructorRef = it }
		// The mask tells the constructor which parameters to replace with defaults, so a mask of
		// -1 makes tasks null.
		return localConstructor.newInstance(tasks, mask, null)
	}

	override fun toJson(writer: JsonWriter, value_: GetCarReturnTasksResult?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("tasks")
		nullableListOfCarReturnTaskAdapter.toJson(writer, value_.tasks)
		writer.endObject()
	}
}

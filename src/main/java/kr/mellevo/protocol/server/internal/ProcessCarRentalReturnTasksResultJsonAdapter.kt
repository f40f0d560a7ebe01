/*
 * Moshi adapter for ProcessCarRentalReturnTasksResult, which has no properties. Reading consumes
 * one JSON object and discards every key in it, and writing emits an empty object.
 */
package kr.mellevo.protocol.server.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProcessCarRentalReturnTasksResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProcessCarRentalReturnTasksResult>() {
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ProcessCarRentalReturnTasksResult").append(')')
   }


  /**
   * No names are registered, so selectName returns -1 for every key, and each key is skipped
   * together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): ProcessCarRentalReturnTasksResult = reader.run {
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A new instance is returned on each call, once the whole object has been consumed.
    return ProcessCarRentalReturnTasksResult()
  }

  override fun toJson(writer: JsonWriter, value_: ProcessCarRentalReturnTasksResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.run {
      beginObject()
      endObject()
    }
  }
}

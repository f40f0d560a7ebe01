/*
 * Converts ReturnLocationQuestionTask to and from JSON objects with Moshi. fromJson matches names
 * against the options list by index and hands values to a string adapter and one shared nullable
 * CarReturnTask adapter. It records in a bitmask which optional fields appeared, and that mask
 * decides whether it calls the primary constructor or a reflected defaults constructor. The
 * reflected constructor is looked up once and cached in constructorRef. toJson writes the three
 * names in the same order as options.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReturnLocationQuestionTaskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnLocationQuestionTask>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "positive",
      "negative")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableCarReturnTaskAdapter: JsonAdapter<CarReturnTask?> = moshi.adapter(CarReturnTask::class.java, emptySet(), "positive")

  @Volatile
  private var constructorRef: Constructor<ReturnLocationQuestionTask>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ReturnLocationQuestionTask").append(')') }

  override fun fromJson(reader: JsonReader): ReturnLocationQuestionTask {
    var message: String? = null
    var positive: CarReturnTask? = null
    var negative: CarReturnTask? = null
    // All bits start set, and clearing bit 1 or bit 2 marks positive or negative as present. Bit 0
    // stays set because message has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for message fails here, while an absent message fails later as a
          // missing property.
          message = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("message", "message", reader)
        }
        1 -> {
          positive = nullableCarReturnTaskAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          negative = nullableCarReturnTaskAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both optional fields were read, the mask is 0xfffffff9, with bits 1 and 2 cleared. If
    // only positive appeared, the mask stays 0xfffffffd, and the set bit 2 makes the defaults
    // constructor use the default for negative.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReturnLocationQuestionTask(
          message = message ?: throw Util.missingProperty("message", "message", reader),
          positive = positive,
          negative = negative
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = this.constructorRef ?: ReturnLocationQuestionTask::class.java.getDeclaredConstructor(String::class.java, CarReturnTask::class.java, CarReturnTask::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      val instance = localConstructorRef.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          positive,
          negative,
          mask0,
          null
      )
      return instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReturnLocationQuestionTask?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("positive")
    nullableCarReturnTaskAdapter.toJson(writer, value_.positive)
    writer.name("negative")
    nullableCarReturnTaskAdapter.toJson(writer, value_.negative)
    writer.endObject()
  }
}

/*
 * Converts BluetoothCommand to and from a JSON object with the keys type, message and expiresAt,
 * handing each value to an adapter obtained from the supplied Moshi instance. Reading collects the
 * three fields into nullable locals in whatever key order they arrive, then builds the command
 * only after the object is closed. Writing emits the keys in a fixed order.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BluetoothCommandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BluetoothCommand>() {
  /**
   * selectName returns the position of the matched key in this list, so this order must match the
   * 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "expiresAt")

  private val typeAdapter: JsonAdapter<BluetoothCommand.Type> =
      moshi.adapter(BluetoothCommand.Type::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Resolved for the primitive long type, which matches the non-null expiresAt field.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresAt")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BluetoothCommand").append(')') }

  override fun fromJson(reader: JsonReader): BluetoothCommand {
    var type: BluetoothCommand.Type? = null
    var message: String? = null
    var expiresAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any of the three keys fails at once instead of leaving the
          // field unset.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        2 -> {
          expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
              "expiresAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object throws a missing-property error here, and a repeated key keeps
    // its last value because each read overwrites the local.
    return BluetoothCommand(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BluetoothCommand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}

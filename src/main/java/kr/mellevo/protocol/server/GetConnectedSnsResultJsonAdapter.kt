/*
 * Reads and writes GetConnectedSnsResult as a JSON object with the single key connectedSnsItems,
 * passing the list itself to an adapter Moshi builds for List<ConnectedSnsItem>. fromJson records
 * in a bit mask whether the key appeared. It then calls the constructor directly or goes through
 * the reflective default-argument constructor. toJson always writes the key, even when the list is
 * null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetConnectedSnsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetConnectedSnsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connectedSnsItems")
  private val nullableListOfConnectedSnsItemAdapter:
      JsonAdapter<List<ConnectedSnsItem>?> = moshi.adapter(
      Types.newParameterizedType(
          List::class.java, ConnectedSnsItem::class.java),
      emptySet(), "connectedSnsItems")

  @Volatile
  private var constructorRef: Constructor<GetConnectedSnsResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetConnectedSnsResult)"

  override fun fromJson(reader: JsonReader): GetConnectedSnsResult {
  var connectedSnsItems: List<ConnectedSnsItem>? = null
    // Bit 0 set means the connectedSnsItems argument is missing and should take its default; -1
    // starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            connectedSnsItems = nullableListOfConnectedSnsItemAdapter.fromJson(reader)
            // Clearing bit 0 turns -1 into 0xfffffffe, so even an explicit JSON null counts as
            // present and is passed on as null rather than defaulted.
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
      return GetConnectedSnsResult(
            connectedSnsItems = connectedSnsItems
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GetConnectedSnsResult> =
          this.constructorRef ?: GetConnectedSnsResult::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
    // The mask tells the synthetic constructor which arguments to replace with their defaults, and
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(
          connectedSnsItems,
          mask0,
          null
    )
      }
    }

  override fun toJson(writer: JsonWriter, value_: GetConnectedSnsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectedSnsItems")
    nullableListOfConnectedSnsItemAdapter.toJson(writer, value_.connectedSnsItems)
    writer.endObject()
  }
}

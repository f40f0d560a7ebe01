/*
 * Converts AddMemberDropRequestResult to and from a JSON object with the single key
 * memberDropRequest, handing the nested object to an adapter taken from the Moshi instance.
 * fromJson skips unknown keys and records in a bitmask whether the key appeared. It then calls
 * either the primary constructor or a defaults constructor found by reflection and cached in
 * constructorRef, so an absent key falls back to the declared default.
 */
package kr.mellevo.protocol.server.memberDropRequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddMemberDropRequestResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddMemberDropRequestResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "memberDropRequest")

  private val nullableMemberDropRequestAdapter: JsonAdapter<MemberDropRequest?> =
      moshi.adapter(MemberDropRequest::class.java, emptySet(), "memberDropRequest")

  @Volatile
  private var constructorRef: Constructor<AddMemberDropRequestResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AddMemberDropRequestResult)"

  @Suppress("UNCHECKED_CAST", "EXPERIMENTAL_API_USAGE", "NAME_SHADOWING")
  override fun fromJson(reader: JsonReader): AddMemberDropRequestResult {
    var memberDropRequest: MemberDropRequest? = null
    // Bit 0 stands for memberDropRequest. It stays set, leaving the mask at -1, for as long as the
    // key has not been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // memberDropRequest
          memberDropRequest = nullableMemberDropRequestAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into 0xfffffffe (-2). This happens even when the JSON value is
          // null.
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
    // Only a mask of -2 means every defaulted parameter was supplied. A mask of -1 goes to the
    // defaults constructor along with the mask, so Kotlin fills in the default null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AddMemberDropRequestResult(
          memberDropRequest = memberDropRequest
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AddMemberDropRequestResult> = this.constructorRef ?:
          AddMemberDropRequestResult::class.java.getDeclaredConstructor(
          MemberDropRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup is cached in the volatile field. Concurrent first calls may each look up the
        // constructor and store an equal result.
        this.constructorRef = it
      }
      localConstructor.newInstance(
          memberDropRequest,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddMemberDropRequestResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberDropRequest")
    nullableMemberDropRequestAdapter.toJson(writer, value_.memberDropRequest)
    writer.endObject()
  }
}

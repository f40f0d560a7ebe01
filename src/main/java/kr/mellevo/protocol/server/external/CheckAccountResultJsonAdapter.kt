/*
 * Converts CheckAccountResult to and from a JSON object with the keys isVaild and member. fromJson
 * keeps a bit mask of whether member was read, so an absent member takes the constructor default
 * instead of having null passed in. When member is present the public constructor is used.
 * Otherwise a synthetic defaults constructor is looked up by reflection once and cached.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckAccountResultJsonAdapter(moshi: Moshi) : JsonAdapter<CheckAccountResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isVaild",
      "member")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVaild")

  private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java,
      emptySet(), "member")

  /**
   * This is volatile so a constructor cached by one thread is seen by other threads. Concurrent
   * first calls may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CheckAccountResult>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckAccountResult").append(')') }

  override fun fromJson(reader: JsonReader): CheckAccountResult {
    var isVaild: Boolean? = null
    var member: Member? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isVaild = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVaild",
            "isVaild", reader)
        1 -> {
          member = nullableMemberAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1, the bit for member, the second parameter.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"isVaild":true,"member":null} the mask is 0xfffffffd, and the plain constructor gets
    // member = null. With {"isVaild":true} the mask stays -1, and the path below lets member take
    // its default.
    if (mask0 == 0xfffffffd.toInt()) {
      return CheckAccountResult(
          isVaild = isVaild ?: throw Util.missingProperty("isVaild", "isVaild", reader),
          member = member
      )
    }
    val localConstructor: Constructor<CheckAccountResult> = this.constructorRef
        ?: CheckAccountResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Member::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The arguments follow the constructor looked up above: the two fields, then the mask, then
    // null for the marker parameter.
    return localConstructor.newInstance(
        isVaild ?: throw Util.missingProperty("isVaild", "isVaild", reader),
        member,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckAccountResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isVaild")
    booleanAdapter.toJson(writer, value_.isVaild)
    writer.name("member")
    nullableMemberAdapter.toJson(writer, value_.member)
    writer.endObject()
  }
}

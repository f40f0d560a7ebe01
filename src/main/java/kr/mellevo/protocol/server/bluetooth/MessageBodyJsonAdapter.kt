/*
 * Reads and writes MessageBody as a JSON object with Moshi, using one delegate adapter per
 * property type. fromJson accepts the five keys in any order, skips unknown keys, and records in a
 * bitmask which defaulted parameters were seen; required keys that are null or absent throw. With
 * both defaulted keys present it calls the constructor directly, otherwise it calls the synthetic
 * defaults constructor found by reflection and cached. toJson always emits all five names in
 * declaration order.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MessageBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageBody>() {
  /**
   * Positions in this list are the branch numbers in fromJson's when, so the two must stay in the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("controlRequest",
      "pingRequest", "mdn", "issuedAt", "expiresAt")

  private val nullableControlRequestAdapter: JsonAdapter<ControlRequest?> =
      moshi.adapter(ControlRequest::class.java, emptySet(), "controlRequest")

  private val nullablePingRequestAdapter: JsonAdapter<PingRequest?> =
      moshi.adapter(PingRequest::class.java, emptySet(), "pingRequest")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mdn")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "issuedAt")

  /**
   * Looked up once and reused; if two threads race, each may do the lookup and store an equivalent
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MessageBody>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(MessageBody)"

  public override fun fromJson(reader: JsonReader): MessageBody {
    var controlRequest: ControlRequest? = null
    var pingRequest: PingRequest? = null
    var mdn: String? = null
    var issuedAt: Long? = null
    var expiresAt: Long? = null
    // Bit 0 stands for controlRequest and bit 1 for pingRequest; a set bit means the key was not
    // seen and the default applies.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          controlRequest = nullableControlRequestAdapter.fromJson(reader)
          // The bit clears even when the JSON value is null, so an explicit null is passed as
          // given rather than taken from the default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          pingRequest = nullablePingRequestAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        // An explicit null throws here; an absent key is caught after the loop as a missing
        // property.
        2 -> mdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdn", "mdn",
            reader)
        3 -> issuedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedAt",
            "issuedAt", reader)
        4 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
            "expiresAt", reader)
      }
    }
    reader.endObject()
    // Example: both keys seen gives -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc; with pingRequest
    // absent the mask stays 0xfffffffe and the reflective path runs.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageBody(
          controlRequest = controlRequest,
          pingRequest = pingRequest,
          mdn = mdn ?: throw Util.missingProperty("mdn", "mdn", reader),
          issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "issuedAt", reader),
          expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<MessageBody> =
          this.constructorRef ?: MessageBody::class.java.getDeclaredConstructor(
              ControlRequest::class.java,
              PingRequest::class.java, String::class.java, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with their defaults;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          controlRequest,
          pingRequest,
          mdn ?: throw Util.missingProperty("mdn", "mdn", reader),
          issuedAt ?: throw Util.missingProperty("issuedAt", "issuedAt", reader),
          expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MessageBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("controlRequest")
    nullableControlRequestAdapter.toJson(writer, value_.controlRequest)

    writer.name("pingRequest")
    nullablePingRequestAdapter.toJson(writer, value_.pingRequest)

    writer.name("mdn")
    stringAdapter.toJson(writer, value_.mdn)

    writer.name("issuedAt")
    longAdapter.toJson(writer, value_.issuedAt)

    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)

    writer.endObject()
  }
}

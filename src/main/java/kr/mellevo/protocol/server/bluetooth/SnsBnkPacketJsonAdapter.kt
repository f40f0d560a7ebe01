/*
 * Converts SnsBnkPacket to and from JSON by passing each of its three fields to an adapter
 * obtained from the Moshi instance. Reading records which keys it has seen in a bit mask. If all
 * three keys appeared, it calls the primary constructor. Otherwise it calls, through reflection,
 * the constructor that takes an int mask and a marker, so any field not seen keeps its declared
 * default. Writing always emits the three names in a fixed order and passes null fields to their
 * adapters.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SnsBnkPacketJsonAdapter(moshi: Moshi) : JsonAdapter<SnsBnkPacket>() {

    /**
     * The order of names here fixes the case numbers below: 0 is token, 1 is controlResponse and 2
     * is pingResponse.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "controlResponse", "pingResponse")

    private val nullablePlainTokenV3Adapter: JsonAdapter<PlainTokenV3?> =
        moshi.adapter(PlainTokenV3::class.java, emptySet(), "token")

    private val nullableControlResponseAdapter: JsonAdapter<ControlResponse?> =
        moshi.adapter(ControlResponse::class.java, emptySet(), "controlResponse")

    private val nullablePingResponseAdapter: JsonAdapter<PingResponse?> =
        moshi.adapter(PingResponse::class.java, emptySet(), "pingResponse")

    @Volatile
    private var constructorRef: Constructor<SnsBnkPacket>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SnsBnkPacket {
        var token: PlainTokenV3? = null
        var controlResponse: ControlResponse? = null
        var pingResponse: PingResponse? = null

        // All bits start set, and bit i is cleared when field i is read, so a bit that is still
        // set tells the mask-taking constructor to use that field's declared default.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // token
                    token = nullablePlainTokenV3Adapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // controlResponse
                    controlResponse = nullableControlResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // pingResponse
                    pingResponse = nullablePingResponseAdapter.fromJson(reader)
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
        // This is equal only when bits 0 to 2 are all cleared, that is, when every key appeared.
        // JSON containing only "token" leaves mask0 at 0xfffffffe and takes the reflective path.
        return if (mask0 == 0xfffffff8.toInt()) {
            SnsBnkPacket(token, controlResponse, pingResponse)
        } else {
            val localConstructor = constructorRef ?: SnsBnkPacket::class.java.getDeclaredConstructor(
                PlainTokenV3::class.java, ControlResponse::class.java, PingResponse::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 selects which arguments are
            // replaced by their defaults.
            localConstructor.newInstance(token, controlResponse, pingResponse, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SnsBnkPacket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullablePlainTokenV3Adapter.toJson(writer, value_.token)
        writer.name("controlResponse")
        nullableControlResponseAdapter.toJson(writer, value_.controlResponse)
        writer.name("pingResponse")
        nullablePingResponseAdapter.toJson(writer, value_.pingResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SnsBnkPacket)"
}

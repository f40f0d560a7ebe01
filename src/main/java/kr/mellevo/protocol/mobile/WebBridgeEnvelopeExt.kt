/*
 * Converts a WebBridgeEnvelope to and from a string through the supplied Serializer. Any failure
 * is wrapped in the matching web-bridge exception, including a null result that the `!!` turns
 * into an exception, so each direction throws one exception type.
 */
package kr.mellevo.protocol.mobile

import kr.mellevo.lib.network.webbridge.WebBridgeDeserializationException
import kr.mellevo.lib.network.webbridge.WebBridgeSerializationException
import app.serialization.Serializer

@Throws(WebBridgeDeserializationException::class)
fun WebBridgeEnvelope.Companion.fromSerialized(json: String, serializer: Serializer): WebBridgeEnvelope = try {
    // A null result from the serializer throws here and is caught below, so callers never receive
    // null.
    serializer.deserialize(json, WebBridgeEnvelope::class.java)!!
} catch (e: Exception) {
    throw WebBridgeDeserializationException(e)
}

@Throws(WebBridgeSerializationException::class)
fun WebBridgeEnvelope.toSerialized(serializer: Serializer): String = try {
    serializer.serialize(this, WebBridgeEnvelope::class.java)!!
} catch (e: Exception) {
    throw WebBridgeSerializationException(e)
}

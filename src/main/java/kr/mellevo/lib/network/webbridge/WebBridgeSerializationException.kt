/*
 * Declares an IllegalStateException subtype that wraps a serialization failure as its cause.
 */
package kr.mellevo.lib.network.webbridge

class WebBridgeSerializationException(cause: Throwable) : IllegalStateException(cause)

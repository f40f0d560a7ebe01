package app.network.request

/**
 * Timing metadata of a response: when its request was sent and when it was received, as elapsed
 * milliseconds, together with a message.
 */
interface ResponseTiming {

    /**
     * Sent at 1000 and received at 1250 gives a 250 ms round trip.
     */
    val receivedElapsedMillis: Long
    val requestSentElapsedMillis: Long

    val message: String
}

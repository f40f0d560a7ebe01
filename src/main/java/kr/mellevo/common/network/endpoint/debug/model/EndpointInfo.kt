package kr.mellevo.common.network.endpoint.debug.model

/**
 * One entry of the debug endpoint dictionary: a host, with or without a scheme, and a note.
 */
data class EndpointInfo(
    val host: String,
    val comment: String? = null,
)

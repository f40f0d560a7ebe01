package kr.mellevo.common.network.endpoint.debug.model

/**
 * The debug server's known hosts, one list a service; a missing list is null.
 */
data class GetDebugEndpointDictionaryResult(
    val mellevo_server: List<EndpointInfo>? = null,
    val mellevo_server_pairing: List<EndpointInfo>? = null,
    val mellevo_pairing_frontend: List<EndpointInfo>? = null,
    val mellevo_mobile: List<EndpointInfo>? = null,
    val mellevo_server_frontend: List<EndpointInfo>? = null,
)

/*
 * Builds the debug endpoint choices for each service. The address from EndpointAddress comes
 * first, tagged "BuildConfig", followed by the matching list from the dictionary result; nothing
 * is added when the result or that list is null. getUrl turns a chosen entry's host into a full
 * URL.
 */
package app.endpoint.debug

import kr.mellevo.common.network.endpoint.EndpointAddress
import kr.mellevo.common.network.endpoint.debug.model.EndpointInfo
import kr.mellevo.common.network.endpoint.debug.model.GetDebugEndpointDictionaryResult

/**
 * This function ignores result: after the BuildConfig entry come three fixed hosts, so the list
 * always has four entries.
 */
internal fun getBusinessWeb(result: GetDebugEndpointDictionaryResult?) = listOf<EndpointInfo>() +
    EndpointInfo(EndpointAddress().businessWeb, comment = "BuildConfig") +
    EndpointInfo("https://business.app.example") +
    EndpointInfo("https://business-stg.corp.example") +
    EndpointInfo("https://business.corp.example")

internal fun getPairing(result: GetDebugEndpointDictionaryResult?) = listOf<EndpointInfo>() +
    EndpointInfo(EndpointAddress().pairing, comment = "BuildConfig") +
    (result?.mellevo_server_pairing ?: emptyList())

internal fun getPairingWeb(result: GetDebugEndpointDictionaryResult?) = listOf<EndpointInfo>() +
    EndpointInfo(EndpointAddress().pairingWeb, comment = "BuildConfig") +
    (result?.mellevo_pairing_frontend ?: emptyList())

internal fun getRnd(result: GetDebugEndpointDictionaryResult?) = listOf<EndpointInfo>() +
    EndpointInfo(EndpointAddress().rnd, comment = "BuildConfig") +
    (result?.mellevo_server ?: emptyList())

// Hosts without a scheme get "https://" in front
internal fun EndpointInfo.getUrl() = if (host.startsWith("https://") || host.startsWith("http://")) {
    host
} else {
    StringBuilder("https://").append(host).toString()
}

internal fun getWeb2(result: GetDebugEndpointDictionaryResult?) = listOf<EndpointInfo>() +
    EndpointInfo(EndpointAddress().web2, comment = "BuildConfig") +
    (result?.mellevo_mobile ?: emptyList())

internal fun getWeb4(result: GetDebugEndpointDictionaryResult?) = listOf<EndpointInfo>() +
    EndpointInfo(EndpointAddress().web4, comment = "BuildConfig") +
    (result?.mellevo_server_frontend ?: emptyList())

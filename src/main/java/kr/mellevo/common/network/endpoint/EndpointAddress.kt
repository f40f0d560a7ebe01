/*
 * Holds the base URLs for the API and web endpoints as one value, and each default can be
 * overridden by name in the data class constructor.
 */
package kr.mellevo.common.network.endpoint

data class EndpointAddress(
    val rnd: String = "https://apis.carshare.example/v4/".trimEnd(*charArrayOf()),
    val pairing: String = "https://pairing-api.carshare.example/v1/".trimEnd(*charArrayOf()),
    val web2: String = "https://app-v4.carshare.example/".trimEnd(*charArrayOf()),
    val web4: String = "https://frontend.carshare.example/".trimEnd(*charArrayOf()),
    val pairingWeb: String = "https://frontend-pairing.carshare.example/".trimEnd(*charArrayOf()),
    val businessWeb: String = "https://business.carshare.example/".trimEnd(*charArrayOf())
)

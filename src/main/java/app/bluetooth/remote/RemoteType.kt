/*
 * Remote kinds: UNKNOWN plus the two named types CSA and STS.
 */
package app.bluetooth.remote

enum class RemoteType {
    UNKNOWN,
    CSA,
    STS
}

/*
 * Push notification providers, with UNKNOWN for any other case.
 */
package app.push

enum class PushProvider {
    FCM,
    APPBOY,
    SEND_BIRD,
    UNKNOWN
}

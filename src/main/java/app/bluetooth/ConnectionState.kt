/*
 * Three connection stages: not connected, just connected, and has connected.
 */
package app.bluetooth

enum class ConnectionState {
    NOT_CONNECTED,
    JUST_CONNECTED,
    HAS_CONNECTED
}

/*
 * Car error codes; values 301 to 305 cover scan, connection, write, read and response-channel
 * failures.
 */
package app.bluetooth.remote

enum class CarErrorCode(
    val value: Int
) {

    INVALID(0),
    FAIL_CAR_CONTROL(100),
    PROGRAMMING(200),
    SCAN_TIMEOUT(301),
    CONNECTION_TIMEOUT(302),
    WRITE_TIMEOUT(303),
    READ_TIMEOUT(304),
    NO_RESPONSE_CHANNEL(305),

    UNDEFINED(400)
}

/*
 * Millisecond retry intervals and scan limits; both retry intervals are 3000 ms, and the scan wait
 * is the 7000 ms scan plus one second, 8000 ms.
 */
package app.bluetooth

import java.util.concurrent.TimeUnit

object BluetoothRetryConfig {
    val CONNECTION_RETRY_INTERVAL: Long = TimeUnit.SECONDS.toMillis(3L)
    val SCAN_RETRY_INTERVAL: Long = TimeUnit.SECONDS.toMillis(3L)
    val SCAN_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(7L)
    val WAIT_SCAN_TIMEOUT: Long = SCAN_TIMEOUT + TimeUnit.SECONDS.toMillis(1L)
}

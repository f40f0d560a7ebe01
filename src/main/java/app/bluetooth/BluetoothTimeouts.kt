/*
 * Millisecond Bluetooth timeouts: scan 3000, scan wait 4000 (scan plus one second), read 6000,
 * write 3000.
 */
package app.bluetooth

import java.util.concurrent.TimeUnit

object BluetoothTimeouts {
    val SCAN_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(3L)
    val WAIT_SCAN_TIMEOUT: Long = SCAN_TIMEOUT + TimeUnit.SECONDS.toMillis(1L)
    val READ_TIMEOUT: Long =  TimeUnit.SECONDS.toMillis(6L)
    val WRITE_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(3L)
}

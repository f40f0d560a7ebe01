/*
 * Millisecond timeouts for Bluetooth scan, read and write; the scan wait is the scan timeout plus
 * one second, 4000 ms.
 */
package app.bluetooth

import java.util.concurrent.TimeUnit

object BluetoothIoTimeouts {
    val SCAN_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(3L)
    val WAIT_SCAN_TIMEOUT: Long = SCAN_TIMEOUT + TimeUnit.SECONDS.toMillis(1L)
    /**
     * Fifteen seconds, 15000 ms.
     */
    val READ_TIMEOUT: Long =  TimeUnit.SECONDS.toMillis(15L)
    val WRITE_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(3L)
}

/*
 * Tells whether a throwable is a BleException, using the same test as IsBleExceptionCheck.
 */
package app.bluetooth.pairing

import com.polidea.rxandroidble2.exceptions.BleException

internal object IsBleExceptionFilter : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = it is BleException
}

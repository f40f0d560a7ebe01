/*
 * Returns true when the given throwable is a BleException, including its subclasses.
 */
package app.bluetooth.pairing

import com.polidea.rxandroidble2.exceptions.BleException

internal object IsBleExceptionCheck : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = it is BleException
}

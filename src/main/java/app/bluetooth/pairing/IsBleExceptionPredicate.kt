/*
 * Tests for BleException, subclasses included, with the same logic as the other two checks.
 */
package app.bluetooth.pairing

import com.polidea.rxandroidble2.exceptions.BleException

internal object IsBleExceptionPredicate : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = it is BleException
}

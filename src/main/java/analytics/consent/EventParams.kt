/*
 * Collects event parameters into one Bundle through overloads chosen by value type. A repeated key
 * replaces the earlier value, whatever its type.
 */
package analytics.consent

import android.os.Bundle

class EventParams {

    val bundle: Bundle = Bundle()

    fun param(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun param(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun param(key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun param(key: String, value: Array<Bundle>) {
        bundle.putParcelableArray(key, value)
    }
}

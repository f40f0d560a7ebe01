package app.permissions

import app.errors.Counter

/**
 * Passes base 257 to Counter unless a subclass supplies another value.
 */
open class IntentResultCode(base: Int = 257) : Counter(base) {

    /**
     * An empty companion lets companion extension functions be declared elsewhere.
     */
    companion object

}

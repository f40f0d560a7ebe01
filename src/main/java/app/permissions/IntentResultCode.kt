/*
 * Open Counter subclass seeded with RequestCodeProvider's default base unless another base is
 * given.
 */
package app.permissions

import app.errors.Counter

open class IntentResultCode(base: Int = RequestCodeProvider.DEFAULT_REQUEST_INT_BASE) : Counter(base) {

    companion object

}

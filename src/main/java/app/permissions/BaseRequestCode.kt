/*
 * Counter subclass seeded with DEFAULT_REQUEST_INT_BASE unless another base is passed.
 */
package app.permissions

import app.errors.Counter

open class BaseRequestCode(
    base: Int = RequestCodeProvider.DEFAULT_REQUEST_INT_BASE
) : Counter(base) {
    companion object
}

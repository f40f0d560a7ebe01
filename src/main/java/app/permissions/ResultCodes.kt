/*
 * Counter starting at 1 that also exposes the two activity result constants.
 */
package app.permissions

import app.errors.Counter

open class ResultCodes : Counter(1) {

    // Activity.RESULT_OK = -1
    val RESULT_OK = -1

    // Activity.RESULT_CANCELED = 0
    val RESULT_CANCELED: Int
        get() = 0

}

/*
 * Declares a single back-press callback whose implementers return a Boolean.
 */
package app.logging

interface BackPressListener {
    fun onBackPressed(): Boolean
}

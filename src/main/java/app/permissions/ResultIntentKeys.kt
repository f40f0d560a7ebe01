/*
 * Exposes one constant key suffix, EXTRA_KEY_POSTFIX, through the companion object.
 */
package app.permissions

open class ResultIntentKeys {

    companion object {

        const val EXTRA_KEY_POSTFIX = "<result-intent-item>"

    }

}

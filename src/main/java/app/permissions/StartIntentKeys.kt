/*
 * Exposes one constant key suffix, EXTRA_KEY_POSTFIX, through the companion object.
 */
package app.permissions

open class StartIntentKeys {

    companion object {

        const val EXTRA_KEY_POSTFIX = "<start-intent-args>"

    }

}

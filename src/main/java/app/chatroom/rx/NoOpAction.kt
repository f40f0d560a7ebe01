/*
 * Shared no-argument callback that does nothing, for places that require some action.
 */
package app.chatroom.rx

object NoOpAction : () -> Unit {

    override fun invoke() {}
}

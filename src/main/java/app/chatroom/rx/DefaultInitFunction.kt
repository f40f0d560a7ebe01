/*
 * No-op view model initializer, used as ChatRoomModule's default initFunction.
 */
package app.chatroom.rx

import androidx.lifecycle.ViewModel

object DefaultInitFunction : (ViewModel) -> Unit {
    override fun invoke(p1: ViewModel) {}
}

/*
 * Opens the chat room's image chooser dialog on each Unit event it receives.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class ImageChooserTrigger(private val activity: ChatRoomActivity) : (Unit) -> Unit {
    override fun invoke(u: Unit) = activity.showImageChooserDialog()
}

/*
 * Copies the given text to the system clipboard and shows a short confirmation toast.
 */
package app.chatroom.rx

import android.content.ClipData
import android.content.ClipboardManager
import app.ui.toastShort
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.R

internal class CopyToClipboardAction(private val holder: ChatRoomActivity.SentTextHolder) : (CharSequence) -> Unit {
    override fun invoke(sequence: CharSequence) {
        // A safe cast: if the service is missing or of another type, nothing is copied and no
        // toast appears.
        val clipboard: ClipboardManager? = holder.context.getSystemService("clipboard") as? ClipboardManager
        if (clipboard != null) {
            // The same text serves as both the clip's label and its content.
            val clipData = ClipData.newPlainText(sequence, sequence)
            clipboard.setPrimaryClip(clipData)
            holder.context.getString(R.string.pairing_chatdetail_textcopied).toastShort()
        }
    }
}

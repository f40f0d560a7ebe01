/*
 * Copies a received message's text to the system clipboard and confirms it with a short toast.
 */
package app.chatroom.rx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.ui.toastShort
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class ClipboardCopier(private val viewHolder: ChatRoomActivity.ReceivedTextHolder) : (CharSequence) -> Unit {
    /**
     * The text serves as both the clip label and the clip content.
     */
    override operator fun invoke(text: CharSequence) {
        (viewHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { cm ->
            cm.setPrimaryClip(ClipData.newPlainText(text, text))
            // The toast shows only when the clipboard service came back as a ClipboardManager;
            // otherwise nothing is copied or shown.
            viewHolder.context.getString(R.string.pairing_chatdetail_textcopied).toastShort()
        }
    }
}
